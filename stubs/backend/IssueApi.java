// Part of the stand-in for the app's backend server (BackendStandIn): the issuing side of a new
// ETC. Orders are kept in memory per user (the token's srcUser): issue/vehicle/check, issue/user/check
// (continues the open order of that certificate and plate or opens a new one; result "1" user
// info held, "2" user and vehicle held, "3" signed, "0" nothing held), the user and vehicle forms,
// the bank signing (a plain stand-in, no bank: it records the card and sends an SMS code through
// SmsGateway, the send's versionNo being the transNo), the products (the "products" list of the
// issuer data CardApi reads), the product choice, the receiving address, the order status and the
// order list by date (yyyyMMdd). Modules carry the fields of UserCheckBean, ProductListBean,
// BidQueryUserAddrBean and QueryOrderListBean; order times are "yyyy-MM-dd HH:mm:ss".
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class IssueApi {

    /** An issue order; user and vehicle hold the forms as sent (null until sent), the bank card is set by issue/user/sign. */
    public static final class Order {
        public final String orderNo, srcUser, orderTime;
        public final int certifiType, plateColor;
        public final String certifiNo, plate;
        public Map<String, String> user, vehicle, receiver;
        public String bankCardNo = "", channelType = "", phoneNo;
        public int bankCardType, productId, status; // status = applyStatus: 0 未完善, 1 提交, 2 确认收货, 3 保存订单信息, 4 取消订单
        public boolean signed;

        Order(String orderNo, String srcUser, int certifiType, String certifiNo, String plate, int plateColor) {
            this.orderNo = orderNo;
            this.srcUser = srcUser;
            this.orderTime = LocalDateTime.now().format(TIME);
            this.certifiType = certifiType;
            this.certifiNo = certifiNo;
            this.plate = plate;
            this.plateColor = plateColor;
        }
    }

    /** A product as ProductListBean reads it (price and postage in fen, discount in tenths: 95 = 9.5折). */
    public static final class Product {
        public int productId, discount, postage;
        public String issuerId, image, name;
        public long price;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}";
    private static final List<String> BANKS = List.of("ICBC", "ABC", "CCB");
    private static final List<String> SENT_BY_ALL = List.of("sig", "token", "clientKey", "accessNo", "channelNo");
    private static final int SIGN_SMS = 4; // SmsGateway purpose of the signing code

    private final BackendStandIn server;
    private final List<Product> products;
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final Map<String, Order> signing = new ConcurrentHashMap<>(); // transNo -> order
    private final Map<String, Map<String, Object>> addresses = new ConcurrentHashMap<>(); // srcUser -> BidQueryUserAddrBean
    private final AtomicInteger serial = new AtomicInteger();

    IssueApi(BackendStandIn server) {
        this.server = server;
        this.products = server.cards.products;
        server.api("issue/vehicle/check", this::checkVehicle);
        server.api("issue/user/check", this::checkUser);
        server.api("issue/apply/user/add", this::addUser);
        server.api("issue/apply/vehicle/add", this::addVehicle);
        server.api("issue/user/sign", this::sign);
        server.api("issue/user/signConfirm", this::confirmSign);
        server.api("etcIusseReq/queryProdList", r -> products);
        server.api("etcIusseReq/getSelectedProd", this::selectProduct);
        server.api("etcIusseReq/queryAddr", r -> addresses.get(r.tokenUser()));
        server.api("etcIusseReq/updateAddr", this::updateAddress);
        server.api("etcIusseReq/updateStatus", this::updateStatus);
        server.api("etcIusseReq/queryOrderList", this::orderList);
    }

    /** Opens an order for srcUser, as issue/user/check does when it holds none (tests set its user, vehicle, signed). */
    public Order addOrder(String srcUser, int certifiType, String certifiNo, String plate, int plateColor) {
        String orderNo = "XZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", serial.incrementAndGet() % 10000);
        Order order = new Order(orderNo, srcUser, certifiType, certifiNo, plate, plateColor);
        orders.add(order);
        return order;
    }

    /** The order with this number, or null. */
    public Order order(String orderNo) {
        for (Order o : orders) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    /** The request user's order named by its orderNo field, or a failure. */
    private Order mine(ApiRequest r) throws BackendStandIn.Fail {
        Order order = order(r.need("orderNo", "订单号不能为空"));
        if (order == null || !order.srcUser.equals(r.tokenUser())) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "订单不存在");
        if (order.status >= 3) throw new BackendStandIn.Fail("ERR_ORDER_CLOSED", "订单已提交，不能修改");
        return order;
    }

    private static Map<String, String> form(ApiRequest r) {
        Map<String, String> form = new LinkedHashMap<>(r.params);
        form.keySet().removeAll(SENT_BY_ALL);
        return form;
    }

    // issue/vehicle/check: vehiclePlate, vehicleColor, vehicleType; a vehicle with a card or a submitted order is refused
    private Object checkVehicle(ApiRequest r) throws BackendStandIn.Fail {
        String plate = r.need("vehiclePlate", "车牌号不能为空").trim().toUpperCase();
        int colour = r.getInt("vehicleColor", -1), type = r.getInt("vehicleType", 0);
        if (!plate.matches(PLATE)) throw new BackendStandIn.Fail("ERR_PARAM", "车牌号格式错误");
        if (!(type >= 1 && type <= 4 || type >= 11 && type <= 15 || type >= 21 && type <= 24)) {
            throw new BackendStandIn.Fail("ERR_PARAM", "收费车型错误");
        }
        boolean ordered = orders.stream().anyMatch(o -> o.plate.equals(plate) && o.plateColor == colour && o.status == 3);
        if (ordered || server.cards.card(plate, colour) != null) throw new BackendStandIn.Fail("ERR_VEHICLE_ISSUED", "该车辆已办理ETC");
        return null;
    }

    // issue/user/check: certifiType, certifiNo, vehiclePlate, vehicleColor -> UserCheckBean {result, orderNo, bankCardType, bankCardNo, channelType}
    private Object checkUser(ApiRequest r) throws BackendStandIn.Fail {
        int type = r.getInt("certifiType", -1), colour = r.getInt("vehicleColor", 0);
        String certNo = r.need("certifiNo", "证件号码不能为空").trim();
        String plate = r.need("vehiclePlate", "车牌号不能为空").trim().toUpperCase();
        if (type < 0) throw new BackendStandIn.Fail("ERR_PARAM", "证件类型错误");
        Order order = null, known = null; // the open order of this certificate and plate; the newest with this certificate's user info
        for (Order o : orders) {
            if (!o.srcUser.equals(r.tokenUser()) || o.certifiType != type || !o.certifiNo.equals(certNo)) continue;
            if (o.plate.equals(plate) && o.plateColor == colour && o.status < 3) order = o;
            if (o.user != null) known = o;
        }
        if (order == null) {
            order = addOrder(r.tokenUser(), type, certNo, plate, colour);
            if (known != null) order.user = known.user;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", order.signed ? "3" : order.vehicle != null ? "2" : order.user != null ? "1" : "0");
        bean.put("orderNo", order.orderNo);
        bean.put("bankCardType", order.signed ? order.bankCardType : 0);
        bean.put("bankCardNo", order.signed ? order.bankCardNo : "");
        bean.put("channelType", order.signed ? order.channelType : "");
        return bean;
    }

    // issue/apply/user/add: orderNo, accountType, certifiType, certifiNo, ownerType, accountName, mobile, address, ... pictures
    private Object addUser(ApiRequest r) throws BackendStandIn.Fail {
        Order order = mine(r);
        r.need("accountName", "用户名称不能为空");
        if (!r.need("mobile", "手机号不能为空").matches("1\\d{10}")) throw new BackendStandIn.Fail("ERR_PARAM", "手机号格式错误");
        order.user = form(r);
        return null;
    }

    // issue/apply/vehicle/add: orderNo, vehPlate, vehColor, ... the licence's fields and pictures; the plate is the checked one
    private Object addVehicle(ApiRequest r) throws BackendStandIn.Fail {
        Order order = mine(r);
        if (order.user == null) throw new BackendStandIn.Fail("ERR_PARAM", "请先提交用户信息");
        String plate = r.need("vehPlate", "车牌号不能为空").trim().toUpperCase();
        if (!plate.equals(order.plate) || r.getInt("vehColor", -1) != order.plateColor) {
            throw new BackendStandIn.Fail("ERR_PARAM", "行驶证车牌与预审车辆不一致");
        }
        order.vehicle = form(r);
        return null;
    }

    // issue/user/sign: orderNo, bankCardNo, bankCardType (0 debit, 1 credit), certifiNo, certifiType, phoneNo, accountName,
    // signType, channelType (ICBC/ABC/CCB) -> transNo; the code goes to phoneNo
    private Object sign(ApiRequest r) throws BackendStandIn.Fail {
        Order order = mine(r);
        if (order.vehicle == null) throw new BackendStandIn.Fail("ERR_PARAM", "请先提交车辆信息");
        if (order.signed) throw new BackendStandIn.Fail("ERR_SIGNED", "您已签约，无需再签约");
        if (!order.certifiNo.equals(r.get("certifiNo"))) throw new BackendStandIn.Fail("ERR_PARAM", "证件号码与预审不一致");
        String card = r.need("bankCardNo", "银行卡号不能为空").replace(" ", "");
        String phone = r.need("phoneNo", "手机号不能为空");
        int cardType = r.getInt("bankCardType", -1);
        r.need("accountName", "户名不能为空");
        if (!card.matches("\\d{12,19}")) throw new BackendStandIn.Fail("ERR_PARAM", "银行卡号格式错误");
        if (cardType != 0 && cardType != 1) throw new BackendStandIn.Fail("ERR_PARAM", "银行卡类型错误");
        if (!phone.matches("1\\d{10}")) throw new BackendStandIn.Fail("ERR_PARAM", "手机号格式错误");
        if (!BANKS.contains(r.get("channelType"))) throw new BackendStandIn.Fail("ERR_PARAM", "不支持该银行");
        order.bankCardNo = card;
        order.bankCardType = cardType;
        order.channelType = r.get("channelType");
        order.phoneNo = phone;
        String transNo = server.sms.send(phone, SIGN_SMS);
        signing.put(transNo, order);
        return transNo;
    }

    // issue/user/signConfirm: transNo, verificationCode (the code sent to the signing phone)
    private Object confirmSign(ApiRequest r) throws BackendStandIn.Fail {
        String transNo = r.need("transNo", "请先获取验证码");
        Order order = signing.get(transNo);
        if (order == null || !order.srcUser.equals(r.tokenUser())) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "签约流水不存在，请重新获取验证码");
        server.sms.verify(order.phoneNo, SIGN_SMS, transNo, r.get("verificationCode"));
        signing.remove(transNo);
        order.signed = true;
        return null;
    }

    // etcIusseReq/getSelectedProd: orderNo, productId
    private Object selectProduct(ApiRequest r) throws BackendStandIn.Fail {
        Order order = mine(r);
        if (!order.signed) throw new BackendStandIn.Fail("ERR_PARAM", "请先完成银行签约");
        int id = r.getInt("productId", -1);
        if (products.stream().noneMatch(p -> p.productId == id)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "产品不存在");
        order.productId = id;
        return null;
    }

    // etcIusseReq/updateAddr: receiveName, receiveTel, addrProvince, addrCity, addrArea, detailAddr (the user's receiving address)
    private Object updateAddress(ApiRequest r) throws BackendStandIn.Fail {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", addresses.containsKey(r.tokenUser()) ? addresses.get(r.tokenUser()).get("id") : serial.incrementAndGet());
        bean.put("receiveName", r.need("receiveName", "收货人不能为空"));
        bean.put("receiveTel", r.need("receiveTel", "联系电话不能为空"));
        for (String part : List.of("addrProvince", "addrCity", "addrArea")) bean.put(part, r.params.getOrDefault(part, ""));
        bean.put("detailAddr", r.need("detailAddr", "详细地址不能为空"));
        addresses.put(r.tokenUser(), bean);
        return null;
    }

    // etcIusseReq/updateStatus: orderNo, status, receiveName, receiveTel, receiveProvince, receiveCity, receiveArea, receiveAddress
    private Object updateStatus(ApiRequest r) throws BackendStandIn.Fail {
        Order order = mine(r);
        int status = r.getInt("status", -1);
        if (status < 0 || status > 4) throw new BackendStandIn.Fail("ERR_PARAM", "订单状态错误");
        if (status == 3) {
            if (order.productId == 0) throw new BackendStandIn.Fail("ERR_PARAM", "请选择产品");
            for (String field : List.of("receiveName", "receiveTel", "receiveAddress")) r.need(field, "请填写收货地址");
            order.receiver = form(r);
        }
        order.status = status;
        return null;
    }

    // etcIusseReq/queryOrderList: srcUser, startTime, endTime (yyyyMMdd, both included) -> [QueryOrderListBean], newest first
    private Object orderList(ApiRequest r) throws BackendStandIn.Fail {
        String user = server.accounts.bySrcUser(r.get("srcUser")).srcUser;
        String start = r.need("startTime", "请选择开始日期"), end = r.need("endTime", "请选择结束日期");
        if (!start.matches("\\d{8}") || !end.matches("\\d{8}")) throw new BackendStandIn.Fail("ERR_PARAM", "日期格式错误");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            String day = o.orderTime.substring(0, 10).replace("-", "");
            if (!o.srcUser.equals(user) || day.compareTo(start) < 0 || day.compareTo(end) > 0) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("orderTime", o.orderTime);
            bean.put("plateColor", o.plateColor);
            bean.put("orderNo", o.orderNo);
            bean.put("applyStatus", o.status);
            bean.put("userId", o.srcUser);
            bean.put("plateNumber", o.plate);
            rows.add(0, bean);
        }
        return rows;
    }
}
