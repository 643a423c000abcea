// Part of the stand-in for the app's backend server (BackendStandIn): the invoice platform. An
// invoice account is a phone number that logged in with an SMS code (invoice/sendMsg,
// invoice/login) and is known by its ticketId; it adds issued ETC cards (CardApi's data) with a
// code sent to the card's phone, keeps invoice titles and relates cards to them. A titled card
// applies for the invoices of its toll trips of a month (tradeId = cardNo-index into the card's
// trips): the application sums the selected trips, marks them invoiced and is issued at once, one
// invoice per trip, tax (3%) included in its amount; the queries, the download and invoice/get
// answer from the applications. Money in fen; months "yyyyMM". All state is in memory. Modules
// carry the fields of InvoiceCardListBean, CardVerifyBean, InvoiceListBean, QueryTransRecordBean,
// QueryByApplyBean, QueryByRouteBean, InvoiceDownBean and InvoiceGetBean.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class InvoiceApi {

    /** SMS purposes (SmsGateway types) of the invoice platform's codes. */
    private static final int SMS_LOGIN = 4, SMS_CARD = 5;
    /** Tax rate included in an invoice's amount, in percent. */
    private static final int TAX_PERCENT = 3;

    /** An invoice account: its cards (cardNo -> titleId, "" when untitled) and its titles. */
    private static final class Ticket {
        final String tel;
        final Map<String, String> cards = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> titles = new LinkedHashMap<>(); // titleId -> InvoiceListBean fields

        Ticket(String tel) {
            this.tel = tel;
        }
    }

    /** An invoice application of one card's trips, issued at once. */
    private static final class Apply {
        String applyId, ticketId, cardNo, month, mail, applyTime;
        Map<String, Object> title;
        final List<String> tradeIds = new ArrayList<>();
        final List<Map<String, Object>> items = new ArrayList<>(); // InvoiceDownBean.Items fields
    }

    private final BackendStandIn server;
    private final Map<String, String> ticketOfTel = new ConcurrentHashMap<>();
    private final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    private final Map<String, String> versionNos = new ConcurrentHashMap<>(); // tel or ticketId/cardNo -> versionNo
    private final Map<String, Apply> applies = new LinkedHashMap<>();
    private final Map<String, String> invoicedTrips = new ConcurrentHashMap<>(); // tradeId -> applyId
    private final AtomicInteger serial = new AtomicInteger(1000);

    InvoiceApi(BackendStandIn server) {
        this.server = server;
        server.api("invoice/sendMsg", this::sendMsg);
        server.api("invoice/login", this::login);
        server.api("invoice/card/list", this::cardList);
        server.api("invoice/card/verify", this::cardVerify);
        server.api("invoice/card/sendMsg", this::cardSendMsg);
        server.api("invoice/card/bind", this::cardBind);
        server.api("invoice/card/unbind", this::cardUnbind);
        server.api("invoice/card/relation", this::relation);
        server.api("invoice/list", this::titleList);
        server.api("invoice/add", this::addTitle);
        server.api("invoice/modify", this::modifyTitle);
        server.api("invoice/delete", this::deleteTitle);
        server.api("invoice/queryTransRecord", this::queryTransRecord);
        server.api("invoice/applyConsumeInvoice", this::apply);
        server.api("invoice/queryByApply", this::queryByApply);
        server.api("invoice/queryByRoute", this::queryByRoute);
        server.api("invoice/down", this::down);
        server.api("invoice/get", this::get);
    }

    /** The ticketId of tel's invoice account, as invoice/login gives it (tests that start logged in). */
    public String login(String tel) {
        return ticketOfTel.computeIfAbsent(tel, t -> {
            String ticketId = "TK" + BackendStandIn.newId().substring(0, 16);
            tickets.put(ticketId, new Ticket(t));
            return ticketId;
        });
    }

    /** Adds the issued card cardNo to the account as invoice/card/bind does, without the code (tests). */
    public void bind(String ticketId, String cardNo) {
        tickets.get(ticketId).cards.putIfAbsent(cardNo, "");
    }

    private Ticket ticket(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = tickets.get(r.need("ticketId", "请先登录发票平台"));
        if (ticket == null) throw new BackendStandIn.Fail("ERR_TICKET_INVALID", "发票平台登录已失效，请重新登录");
        return ticket;
    }

    private CardApi.IssuedCard issued(String cardNo) throws BackendStandIn.Fail {
        CardApi.IssuedCard card = server.cards.byCardNo(cardNo);
        if (card == null) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "未查询到该ETC卡信息");
        return card;
    }

    /** The request's cardId when the account has added it, or a failure. */
    private CardApi.IssuedCard added(Ticket ticket, ApiRequest r) throws BackendStandIn.Fail {
        String cardNo = r.need("cardId", "卡号不能为空");
        if (!ticket.cards.containsKey(cardNo)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "该ETC卡未添加");
        return issued(cardNo);
    }

    private Map<String, Object> title(Ticket ticket, String titleId) throws BackendStandIn.Fail {
        Map<String, Object> title = titleId == null ? null : ticket.titles.get(titleId);
        if (title == null) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "发票抬头不存在");
        return title;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // invoice/sendMsg: tel -> the login code is sent to tel
    private Object sendMsg(ApiRequest r) throws BackendStandIn.Fail {
        String tel = r.need("tel", "手机号不能为空");
        versionNos.put(tel, server.sms.send(tel, SMS_LOGIN));
        return null;
    }

    // invoice/login: tel, validCode -> ticketId (the same for the same phone)
    private Object login(ApiRequest r) throws BackendStandIn.Fail {
        String tel = r.need("tel", "手机号不能为空");
        server.sms.verify(tel, SMS_LOGIN, versionNos.get(tel), r.get("validCode"));
        return login(tel);
    }

    // invoice/card/list: ticketId [, titleId, titleIdStatus (0)] -> [InvoiceCardListBean]: all cards; with
    // titleId "" the untitled ones, with a titleId the untitled ones and those of that title; none fails
    private Object cardList(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        String titleId = r.get("titleId");
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : ticket.cards.entrySet()) {
            if (titleId != null && !e.getValue().isEmpty() && !e.getValue().equals(titleId)) continue;
            CardApi.IssuedCard card = issued(e.getKey());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("cardId", card.cardNo);
            bean.put("plateNum", card.vehiclePlateNo);
            bean.put("plateColor", card.vehiclePlateColor);
            bean.put("cardType", card.accountType == 23 ? 1 : 2);
            bean.put("userType", card.ownerType == 1 ? 2 : 1);
            bean.put("status", card.cardStatus == 2 || card.cardStatus == 3 ? 6 : 1);
            bean.put("titleId", e.getValue());
            Map<String, Object> title = ticket.titles.get(e.getValue());
            if (title != null) {
                for (String f : List.of("taxNum", "address", "tel", "bank", "bankAccount", "titleType")) bean.put(f, title.get(f));
                bean.put("titleName", title.get("name"));
            }
            rows.add(bean);
        }
        if (rows.isEmpty()) throw new BackendStandIn.Fail("ERR_NOT_FOUND", titleId == null ? "暂无ETC卡信息" : "暂无可关联的ETC卡");
        return rows;
    }

    // invoice/card/verify: ticketId, cardId -> CardVerifyBean {tel (the card's phone), plateNum}
    private Object cardVerify(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        CardApi.IssuedCard card = issued(r.need("cardId", "卡号不能为空"));
        if (ticket.cards.containsKey(card.cardNo)) throw new BackendStandIn.Fail("ERR_CARD_BOUND", "该ETC卡已添加");
        return Map.of("tel", card.mobile, "plateNum", card.vehiclePlateNo);
    }

    // invoice/card/sendMsg: ticketId, cardId, tel -> a code to the card's phone
    private Object cardSendMsg(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        CardApi.IssuedCard card = issued(r.need("cardId", "卡号不能为空"));
        if (!card.mobile.equals(r.get("tel"))) throw new BackendStandIn.Fail("ERR_PARAM", "手机号与该卡预留手机号不一致");
        versionNos.put(r.get("ticketId") + "/" + card.cardNo, server.sms.send(card.mobile, SMS_CARD));
        return null;
    }

    // invoice/card/bind: ticketId, cardId, validCode (the code sent to the card's phone)
    private Object cardBind(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        CardApi.IssuedCard card = issued(r.need("cardId", "卡号不能为空"));
        if (ticket.cards.containsKey(card.cardNo)) throw new BackendStandIn.Fail("ERR_CARD_BOUND", "该ETC卡已添加");
        String key = r.get("ticketId") + "/" + card.cardNo;
        server.sms.verify(card.mobile, SMS_CARD, versionNos.get(key), r.get("validCode"));
        ticket.cards.put(card.cardNo, "");
        return null;
    }

    // invoice/card/unbind: ticketId, cardId (its title relation goes with it)
    private Object cardUnbind(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        ticket.cards.remove(added(ticket, r).cardNo);
        return null;
    }

    // invoice/card/relation: ticketId, titleId, infos (comma-joined cardIds) -> those cards get the title
    private Object relation(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        String titleId = (String) title(ticket, r.get("titleId")).get("titleId");
        List<String> cardNos = ids(r.get("infos"));
        if (cardNos.isEmpty()) throw new BackendStandIn.Fail("ERR_PARAM", "请选择ETC卡");
        relate(ticket, titleId, cardNos);
        return null;
    }

    private static List<String> ids(String infos) {
        List<String> ids = new ArrayList<>();
        for (String id : orEmpty(infos).split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private static void relate(Ticket ticket, String titleId, List<String> cardNos) throws BackendStandIn.Fail {
        for (String cardNo : cardNos) {
            if (!ticket.cards.containsKey(cardNo)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "该ETC卡未添加：" + cardNo);
        }
        for (String cardNo : cardNos) ticket.cards.put(cardNo, titleId);
    }

    // invoice/list: ticketId -> [InvoiceListBean] with bindCardNum counted
    private Object titleList(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> title : ticket.titles.values()) {
            Map<String, Object> bean = new LinkedHashMap<>(title);
            bean.put("bindCardNum", ticket.cards.values().stream().filter(title.get("titleId")::equals).count());
            rows.add(bean);
        }
        return rows;
    }

    /** Fills a title's fields from the request; a personal title (1) needs only the name, a unit (2) the tax number too. */
    private static void fill(Map<String, Object> title, ApiRequest r) throws BackendStandIn.Fail {
        title.put("name", r.need("name", "抬头名称不能为空"));
        if ((int) title.get("titleType") == 2) r.need("taxNum", "税号不能为空");
        for (String f : List.of("taxNum", "address", "tel", "bank", "bankAccount")) title.put(f, orEmpty(r.get(f)));
    }

    // invoice/add: titleType (1 personal, 2 unit), name, taxNum, address, tel, bank, bankAccount, ticketId, infos -> titleId
    private Object addTitle(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        int type = r.getInt("titleType", 0);
        if (type != 1 && type != 2) throw new BackendStandIn.Fail("ERR_PARAM", "请选择抬头类型");
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("titleId", "TT" + serial.incrementAndGet());
        title.put("titleType", type);
        fill(title, r);
        relate(ticket, (String) title.get("titleId"), ids(r.get("infos")));
        ticket.titles.put((String) title.get("titleId"), title);
        return title.get("titleId");
    }

    // invoice/modify: name, taxNum, address, tel, bank, bankAccount, ticketId, titleId, infos (cards to relate too)
    private Object modifyTitle(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        Map<String, Object> title = title(ticket, r.get("titleId"));
        Map<String, Object> changed = new LinkedHashMap<>(title);
        fill(changed, r);
        relate(ticket, (String) title.get("titleId"), ids(r.get("infos")));
        title.putAll(changed);
        return null;
    }

    // invoice/delete: ticketId, titleId; refused while cards are related to the title
    private Object deleteTitle(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        Object titleId = title(ticket, r.get("titleId")).get("titleId");
        if (ticket.cards.containsValue(titleId)) throw new BackendStandIn.Fail("ERR_TITLE_BOUND", "抬头有绑定卡，不支持删除");
        ticket.titles.remove(titleId);
        return null;
    }

    /** "yyyyMM" of the request as the "yyyy-MM" that trip times start with. */
    private static String month(ApiRequest r) throws BackendStandIn.Fail {
        String month = r.need("month", "请选择月份");
        if (!month.matches("\\d{6}")) throw new BackendStandIn.Fail("ERR_PARAM", "月份格式错误");
        return month.substring(0, 4) + "-" + month.substring(4);
    }

    /** The card's trips exited in month, by tradeId (cardNo-index), in trip order. */
    private static Map<String, CardApi.Trip> trips(CardApi.IssuedCard card, String month) {
        Map<String, CardApi.Trip> trips = new LinkedHashMap<>();
        for (int i = 0; i < card.trips.size(); i++) {
            if (card.trips.get(i).exTime.startsWith(month)) trips.put(card.cardNo + "-" + i, card.trips.get(i));
        }
        return trips;
    }

    /** QueryTransRecordBean / QueryByRouteBean fields of a trip. */
    private Map<String, Object> tripBean(String tradeId, CardApi.Trip t) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tradeId", tradeId);
        bean.put("provinceType", "54");
        bean.put("enStationName", orEmpty(t.enStationName));
        bean.put("exStationName", orEmpty(t.exStationName));
        bean.put("enTime", orEmpty(t.enTime));
        bean.put("exTime", t.exTime);
        bean.put("fee", t.totalFee);
        bean.put("allowance", 0);
        bean.put("consumerTransType", "高速通行费");
        bean.put("invoiceProgressStatus", invoicedTrips.containsKey(tradeId) ? 3 : 0);
        return bean;
    }

    // invoice/queryTransRecord: cardId, month, ticketId, pageIndex, pageSize -> [QueryTransRecordBean] of the month
    private Object queryTransRecord(ApiRequest r) throws BackendStandIn.Fail {
        CardApi.IssuedCard card = added(ticket(r), r);
        List<Object> rows = new ArrayList<>();
        trips(card, month(r)).forEach((id, t) -> rows.add(tripBean(id, t)));
        return page(rows, r);
    }

    private static List<Object> page(List<Object> rows, ApiRequest r) {
        int size = Math.max(1, r.getInt("pageSize", 999)), from = (Math.max(1, r.getInt("pageIndex", 1)) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    // invoice/applyConsumeInvoice: cardId, invoiceMail, month, titleId, infos (tradeIds), ticketId -> applyId;
    // only a titled card applies, for its month's trips not yet invoiced
    private Object apply(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        CardApi.IssuedCard card = added(ticket, r);
        String titleId = ticket.cards.get(card.cardNo);
        if (titleId.isEmpty()) throw new BackendStandIn.Fail("ERR_NO_TITLE", "该卡片未关联抬头,请先关联抬头");
        String month = month(r);
        String mail = r.need("invoiceMail", "请输入邮箱");
        Map<String, CardApi.Trip> trips = trips(card, month);
        List<String> tradeIds = ids(r.get("infos"));
        if (tradeIds.isEmpty()) throw new BackendStandIn.Fail("ERR_PARAM", "请选择要开票的行程");
        for (String id : tradeIds) {
            if (!trips.containsKey(id)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "行程不存在：" + id);
            if (invoicedTrips.containsKey(id)) throw new BackendStandIn.Fail("ERR_INVOICED", "行程已开票：" + id);
        }
        Apply a = new Apply();
        a.applyId = "AP" + serial.incrementAndGet();
        a.ticketId = r.get("ticketId");
        a.cardNo = card.cardNo;
        a.month = r.get("month");
        a.mail = mail;
        a.applyTime = now();
        a.title = new LinkedHashMap<>(title(ticket, titleId));
        for (String id : tradeIds) {
            long fee = trips.get(id).totalFee, tax = Math.round(fee * TAX_PERCENT / (100.0 + TAX_PERCENT));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("invoiceId", "INV" + serial.incrementAndGet());
            item.put("invoiceMakeTime", a.applyTime);
            item.put("invoiceCode", "054000000000");
            item.put("invoiceNum", String.format("%08d", serial.get()));
            item.put("buyerName", a.title.get("name"));
            item.put("buyerTaxpayerCode", a.title.get("taxNum"));
            item.put("buyerAddr", a.title.get("address"));
            item.put("buyerTel", a.title.get("tel"));
            item.put("buyerBank", a.title.get("bank"));
            item.put("buyerBankAccount", a.title.get("bankAccount"));
            item.put("sellerName", "高速公路通行费收费单位");
            item.put("sellerTaxpayerCode", "915400000000000000");
            for (String f : List.of("sellerAddr", "sellerTel", "sellerBank", "sellerBankAccount")) item.put(f, "");
            item.put("validateCode", String.format("%020d", Math.abs(id.hashCode())));
            item.put("payee", "系统");
            item.put("drawer", "系统");
            item.put("totalAmount", fee);
            item.put("totalTaxAmount", tax);
            a.items.add(item);
            a.tradeIds.add(id);
            invoicedTrips.put(id, a.applyId);
        }
        synchronized (applies) {
            applies.put(a.applyId, a);
        }
        StringBuilder page = new StringBuilder("<p>购买方：" + a.title.get("name") + "</p>");
        for (Map<String, Object> item : a.items) {
            page.append("<p id=\"").append(item.get("invoiceId")).append("\">发票号码 ").append(item.get("invoiceNum"))
                    .append("：价税合计 ").append(String.format("%.2f", (long) item.get("totalAmount") / 100.0))
                    .append(" 元，税额 ").append(String.format("%.2f", (long) item.get("totalTaxAmount") / 100.0)).append(" 元</p>");
        }
        server.page("/invoice/" + a.applyId + ".html", "通行费电子发票", page.toString());
        return a.applyId;
    }

    private static long sum(Apply a, String field) {
        return a.items.stream().mapToLong(i -> (long) i.get(field)).sum();
    }

    /** The ticket's applications for the request's card and month, newest first. */
    private List<Apply> applies(ApiRequest r) throws BackendStandIn.Fail {
        Ticket ticket = ticket(r);
        String cardNo = added(ticket, r).cardNo, month = r.get("month");
        month(r);
        List<Apply> found = new ArrayList<>();
        synchronized (applies) {
            for (Apply a : applies.values()) {
                if (a.ticketId.equals(r.get("ticketId")) && a.cardNo.equals(cardNo) && a.month.equals(month)) found.add(0, a);
            }
        }
        return found;
    }

    // invoice/queryByApply: cardId, month, ticketId, pageIndex, pageSize -> [QueryByApplyBean], status 2 (issued)
    private Object queryByApply(ApiRequest r) throws BackendStandIn.Fail {
        List<Object> rows = new ArrayList<>();
        for (Apply a : applies(r)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("applyType", 1);
            bean.put("status", 2);
            bean.put("sumAmount", sum(a, "totalAmount"));
            bean.put("sumInvoice", a.items.size());
            bean.put("sumTaxAmount", sum(a, "totalTaxAmount"));
            bean.put("applyId", a.applyId);
            bean.put("applyTime", a.applyTime);
            bean.put("buyerName", a.title.get("name"));
            bean.put("hasRed", false);
            rows.add(bean);
        }
        return page(rows, r);
    }

    // invoice/queryByRoute: cardId, month, ticketId, pageIndex, pageSize -> [QueryByRouteBean] of the invoiced trips
    private Object queryByRoute(ApiRequest r) throws BackendStandIn.Fail {
        List<Object> rows = new ArrayList<>();
        for (Apply a : applies(r)) {
            Map<String, CardApi.Trip> trips = trips(issued(a.cardNo), a.month.substring(0, 4) + "-" + a.month.substring(4));
            for (String id : a.tradeIds) {
                Map<String, Object> bean = tripBean(id, trips.get(id));
                bean.put("sumInvoice", trips.get(id).totalFee);
                rows.add(bean);
            }
        }
        return page(rows, r);
    }

    private Apply apply(String applyId, String cardNo) throws BackendStandIn.Fail {
        Apply a;
        synchronized (applies) {
            a = applyId == null ? null : applies.get(applyId);
        }
        if (a == null || !a.cardNo.equals(cardNo)) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "开票申请不存在");
        return a;
    }

    // invoice/down: applyId, cardId -> InvoiceDownBean with the application's invoices
    private Object down(ApiRequest r) throws BackendStandIn.Fail {
        Apply a = apply(r.get("applyId"), r.get("cardId"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("applyInvoiceUrl", r.hostUrl + "/invoice/" + a.applyId + ".html");
        bean.put("applyDetailPdf", "");
        bean.put("applyType", "1");
        bean.put("invoiceMail", a.mail);
        bean.put("items", a.items);
        return bean;
    }

    // invoice/get: ticketId, applyId, tradeId (blank: all of the application; else the trip's), cardId -> [InvoiceGetBean]
    private Object get(ApiRequest r) throws BackendStandIn.Fail {
        ticket(r);
        String tradeId = orEmpty(r.get("tradeId")), applyId = r.get("applyId");
        if (!tradeId.isEmpty()) synchronized (applies) { // a trip's invoices: the application that holds the trip
            for (Apply x : applies.values()) if (x.tradeIds.contains(tradeId)) applyId = x.applyId;
        }
        Apply a = apply(applyId, r.get("cardId"));
        if (!a.ticketId.equals(r.get("ticketId"))) throw new BackendStandIn.Fail("ERR_NOT_FOUND", "开票申请不存在");
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < a.items.size(); i++) {
            if (!tradeId.isEmpty() && !tradeId.equals(a.tradeIds.get(i))) continue;
            Map<String, Object> item = a.items.get(i), bean = new LinkedHashMap<>();
            for (String f : Arrays.asList("buyerName", "buyerTaxpayerCode", "sellerName", "invoiceCode", "invoiceNum",
                    "invoiceMakeTime", "invoiceId", "totalAmount", "totalTaxAmount")) bean.put(f, item.get(f));
            bean.put("sellerTaxNum", item.get("sellerTaxpayerCode"));
            bean.put("invoiceHtmlUrl", r.hostUrl + "/invoice/" + a.applyId + ".html#" + item.get("invoiceId"));
            rows.add(bean);
        }
        return rows;
    }
}
