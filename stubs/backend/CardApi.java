// Part of the stand-in for the app's backend server (BackendStandIn): the ETC card side. It loads
// the issuer's records (issued cards with their highway trips and expanded-use payments, and the
// products IssueApi offers) from stubs/backend/issuer-data.json (or the file named by
// -Dbackend.issuer.data), keeps the users' card bindings in memory and answers card/list,
// card/detail, card/unbind, vehicle/verify, card/bind (with the code msg/register/send sent for
// types 3 to the owner's phone) and the year and month bills, computed from the transactions. Money in fen; year "yyyy", month "yyyy-MM",
// times "yyyy-MM-dd HH:mm:ss". Modules carry the fields of CardListBean, CardDetailBean,
// VehicleCheckBean, YearBillRequestResult and MonthBillRequestResult. Also serves the pass-bill
// and complaint pages.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CardApi {

    /** One ETC card as the issuer issued it, with its transactions. */
    public static final class IssuedCard {
        public String cardNo, obuId, vehiclePlateNo, mobile, accountName, certifiNo, certifiTypeName, channelName, createTime;
        public int vehiclePlateColor, cardStatus, obuState, accountType, ownerType, certifiType, channelType;
        public List<Trip> trips = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
    }

    /** A highway trip (HighwayTollInfo); totalFee is the sum of its road sections' fees. */
    public static final class Trip {
        public String enStationName, enTime, exStationName, exTime;
        public int openRoad;
        public long totalFee;
        public List<Road> road = new ArrayList<>();
    }

    /** A road section of a trip (RoadDetailed). */
    public static final class Road {
        public String roadName, transTime;
        public long fee;
    }

    /** A payment off the highway: kind "expand" (ExpandTollInfo: parking, fuel...) or "other" (OtherTollInfo). */
    public static final class Payment {
        public String kind = "expand", placeName, transType, transTime;
        public long fee;
    }

    private static final class IssuerData {
        List<IssuedCard> cards;
        List<IssueApi.Product> products = new ArrayList<>();
    }

    /** What card/list answers per card, then what card/detail adds. */
    private static final String[] LIST_FIELDS = {"cardNo", "vehiclePlateNo", "vehiclePlateColor", "cardStatus"};
    private static final String[] DETAIL_FIELDS = {"obuId", "obuState", "mobile", "accountName", "accountType", "ownerType",
            "certifiType", "certifiTypeName", "certifiNo", "channelName", "channelType", "createTime"};

    private final BackendStandIn server;
    private final List<IssuedCard> cards;
    final List<IssueApi.Product> products; // the issuer's products, for IssueApi
    private final Map<String, CopyOnWriteArrayList<String>> bindings = new ConcurrentHashMap<>(); // srcUser -> card numbers, in binding order

    CardApi(BackendStandIn server) {
        this.server = server;
        IssuerData data = load(Path.of(System.getProperty("backend.issuer.data", "stubs/backend/issuer-data.json")));
        this.cards = data.cards;
        this.products = List.copyOf(data.products);
        server.api("card/list", this::list);
        server.api("card/detail", this::detail);
        server.api("card/unbind", this::unbind);
        server.api("vehicle/verify", this::verify);
        server.api("card/bind", this::bind);
        server.api("consume/yearorder", this::yearOrder);
        server.api("consume/monthlyorder", this::monthlyOrder);
        String bill = "<p id=\"card\"></p><p>按月查看该卡的高速通行与拓展消费记录。</p>"
                + "<p><a href=\"/xzIssueH5/campH5/web/complaint/complaintOption.html\">通行费投诉</a></p>"
                + "<script>if(window.callJava)document.getElementById('card').textContent='卡号：'+callJava.getMessage('cardNo')</script>";
        server.page("/xzIssueH5/etcBill.html", "通行账单", bill);
        server.page("/h5/etcBill.html", "通行账单", bill);
        server.page("/xzIssueH5/campH5/web/complaint/complaintOption.html", "通行费投诉",
                "<p>请选择投诉类型：通行费争议、扣费异常、其他问题。请拨打客服电话提交投诉。</p>"
                        + "<p><a href=\"javascript:callJava.htmlCallJava('toComplaintOrder')\">我的投诉</a></p>");
        server.page("/xzIssueH5/campH5/web/complaint/complaintOrder.html", "我的投诉", "<p>暂无投诉工单。</p>");
    }

    /** The issued card with this plate and colour, or null; its mobile is the owner's phone vehicle/verify answers. */
    public IssuedCard card(String plate, int colour) {
        for (IssuedCard c : cards) {
            if (c.vehiclePlateNo.equals(plate) && c.vehiclePlateColor == colour) return c;
        }
        return null;
    }

    /** The issued card with this card number, or null. */
    public IssuedCard byCardNo(String cardNo) {
        for (IssuedCard c : cards) {
            if (c.cardNo.equals(cardNo)) return c;
        }
        return null;
    }

    /** Binds the card of plate and colour to srcUser as card/bind does, without the SMS code (tests that start with a card). */
    public void bind(String srcUser, String plate, int colour) {
        bindings.computeIfAbsent(srcUser, u -> new CopyOnWriteArrayList<>()).addIfAbsent(card(plate, colour).cardNo);
    }

    private static IssuerData load(Path file) {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            IssuerData data = new Gson().fromJson(in, IssuerData.class);
            for (IssuedCard c : data.cards) {
                for (Trip t : c.trips) t.totalFee = t.road.stream().mapToLong(r -> r.fee).sum();
            }
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("issuer data not readable: " + file.toAbsolutePath(), e);
        }
    }

    private List<String> boundTo(ApiRequest r) throws BackendStandIn.Fail {
        return bindings.computeIfAbsent(server.accounts.bySrcUser(r.get("srcUser")).srcUser, u -> new CopyOnWriteArrayList<>());
    }

    /** The issued card of the request's plate (in field plateField) and vehiclePlateColor, or a failure. */
    private IssuedCard issued(ApiRequest r, String plateField) throws BackendStandIn.Fail {
        String plate = r.need(plateField, "车牌号不能为空").trim().toUpperCase();
        IssuedCard card = card(plate, r.getInt("vehiclePlateColor", -1));
        if (card == null) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "未查询到该车辆的ETC卡信息，请核对车牌号与车牌颜色");
        return card;
    }

    /** The request's card when it is bound to the request's srcUser, or a failure. */
    private IssuedCard bound(ApiRequest r, String plateField) throws BackendStandIn.Fail {
        List<String> mine = boundTo(r);
        IssuedCard card = issued(r, plateField);
        if (!mine.contains(card.cardNo)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "该车辆的ETC卡未绑定");
        return card;
    }

    private static Map<String, Object> fields(IssuedCard card, String[] names, Map<String, Object> into) {
        try {
            for (String name : names) into.put(name, IssuedCard.class.getField(name).get(card));
            return into;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // card/list: srcUser [, status (not used)] -> [CardListBean]; no bound card fails (the bill screen then goes to binding)
    private Object list(ApiRequest r) throws BackendStandIn.Fail {
        List<Object> rows = new ArrayList<>();
        for (String cardNo : boundTo(r)) {
            IssuedCard c = byCardNo(cardNo);
            if (c != null) rows.add(fields(c, LIST_FIELDS, new LinkedHashMap<>()));
        }
        if (rows.isEmpty()) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "您未绑定任何ETC卡");
        return rows;
    }

    // card/detail: srcUser, vehiclePlateNo, vehiclePlateColor -> CardDetailBean
    private Object detail(ApiRequest r) throws BackendStandIn.Fail {
        IssuedCard card = bound(r, "vehiclePlateNo");
        Map<String, Object> bean = fields(card, DETAIL_FIELDS, fields(card, LIST_FIELDS, new LinkedHashMap<>()));
        bean.put("bindStatus", 1);
        bean.put("bindUserId", r.get("srcUser"));
        return bean;
    }

    // card/unbind: srcUser, vehiclePlateNo, vehiclePlateColor
    private Object unbind(ApiRequest r) throws BackendStandIn.Fail {
        boundTo(r).remove(bound(r, "vehiclePlateNo").cardNo);
        return null;
    }

    // vehicle/verify: srcUser, vehiclePlateNo, vehiclePlateColor [, vehicleType (not checked)] -> VehicleCheckBean {cardNo, tel}
    private Object verify(ApiRequest r) throws BackendStandIn.Fail {
        List<String> mine = boundTo(r);
        IssuedCard card = issued(r, "vehiclePlateNo");
        if (mine.contains(card.cardNo)) throw new BackendStandIn.Fail("ERR_CARD_BOUND", "该车辆的ETC卡已绑定");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("cardNo", card.cardNo);
        bean.put("tel", card.mobile);
        return bean;
    }

    // card/bind: srcUser, vehiclePlateNo, vehiclePlateColor, securityCode, versionNo (code sent to the owner's phone, types 3)
    private Object bind(ApiRequest r) throws BackendStandIn.Fail {
        List<String> mine = boundTo(r);
        IssuedCard card = issued(r, "vehiclePlateNo");
        if (mine.contains(card.cardNo)) throw new BackendStandIn.Fail("ERR_CARD_BOUND", "该车辆的ETC卡已绑定");
        server.sms.verify(card.mobile, 3, r.get("versionNo"), r.get("securityCode"));
        mine.add(card.cardNo);
        return null;
    }

    // consume/yearorder: srcUser, vehiclePlate, vehiclePlateColor, year -> {record: [YearBillInfo with all 12 months]}
    private Object yearOrder(ApiRequest r) throws BackendStandIn.Fail {
        IssuedCard card = bound(r, "vehiclePlate");
        String year = r.need("year", "请选择年份");
        List<Map<String, Object>> months = new ArrayList<>();
        long fee = 0, count = 0;
        for (int m = 1; m <= 12; m++) {
            Map<String, Object> month = monthBill(card, String.format("%s-%02d", year, m));
            month.keySet().removeAll(List.of("high", "expand", "other"));
            long monthFee = (long) month.get("highFee") + (long) month.get("expandFee") + (long) month.get("otherFee");
            long monthCount = (long) month.get("highCount") + (long) month.get("expandCount") + (long) month.get("otherCount");
            month.put("monthTotalFee", monthFee);
            month.put("monthTotalCount", monthCount);
            months.add(month);
            fee += monthFee;
            count += monthCount;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("year", year);
        info.put("obuId", card.obuId);
        info.put("cardId", card.cardNo);
        info.put("ttlfee", fee);
        info.put("ttlCount", count);
        info.put("months", months);
        return Map.of("record", List.of(info));
    }

    // consume/monthlyorder: srcUser, vehiclePlate, vehiclePlateColor, queryDate (yyyy-MM) -> {record: [MonthBillInfo]}
    private Object monthlyOrder(ApiRequest r) throws BackendStandIn.Fail {
        IssuedCard card = bound(r, "vehiclePlate");
        String month = r.need("queryDate", "请选择月份");
        if (!month.matches("\\d{4}-\\d{2}")) throw new BackendStandIn.Fail("ERR_PARAM", "月份格式错误");
        return Map.of("record", List.of(monthBill(card, month)));
    }

    /** The month's fees, counts and lists per type (high, expand, other), newest first; monthID is the month. */
    private static Map<String, Object> monthBill(IssuedCard card, String month) {
        List<Trip> high = new ArrayList<>();
        for (Trip t : card.trips) if (t.exTime.startsWith(month)) high.add(t);
        high.sort(Comparator.comparing((Trip t) -> t.exTime).reversed());
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("monthID", month);
        bill.put("highFee", high.stream().mapToLong(t -> t.totalFee).sum());
        bill.put("highCount", (long) high.size());
        bill.put("high", high);
        for (String kind : List.of("expand", "other")) {
            List<Payment> paid = new ArrayList<>();
            for (Payment p : card.payments) if (p.kind.equals(kind) && p.transTime.startsWith(month)) paid.add(p);
            paid.sort(Comparator.comparing((Payment p) -> p.transTime).reversed());
            bill.put(kind + "Fee", paid.stream().mapToLong(p -> p.fee).sum());
            bill.put(kind + "Count", (long) paid.size());
            bill.put(kind, paid);
        }
        return bill;
    }
}
