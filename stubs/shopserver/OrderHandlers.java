/*
 * Replacement shop server (stubs/shopserver), orders, payment and pick-up.
 *
 * An order ("O...", the payment unit) is created by /order/creat by orderType: "0" goods (goods lines
 * [{gdid, number}] and addressId; stock is taken, freight is the highest post fee per farmer), "1" a
 * donation and "2" a help order to a farmer (farmerId or fId, amount), "3" a wallet charge (amount). A
 * goods order has one line ("D...") per goods. Paying: /order/pay with payType 2 (or nothing due in cash)
 * settles from the wallet at once (code 4 and a message when the balance is short); payType 0/1 answers
 * placeholder SDK data and /order/paycall settles. Help orders become the member's credit at that farmer,
 * spent first on that farmer's goods (farmerslist). A paid pre-sale line (saleType 0) waits for pick-up
 * (leftNumber); /order/applygoods makes a pick-up application ("P..."). A charge order credits the wallet.
 *
 * Shipping rule (the app has no ship action): a pick-up application, or a paid on-sale line, is shipped
 * (postStatus 0 "awaiting shipment" -> 1, with a post name and number and its goods numbers) once it is
 * ShopServer.shipDelaySeconds old (system property shopserver.shipDelaySeconds, default 5; 0 = at once).
 * Receipt can then be confirmed (postStatus 2); a line whose goods are all received is finished (3).
 *
 * Order list statuses: 0 unpaid orders, 1 pre-sale lines with goods left to pick up, 2 pick-up
 * applications and on-sale lines not yet received, 3 finished lines and paid help orders, 4 cancelled.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.Store.d;
import static shopserver.Store.find;
import static shopserver.Store.i;
import static shopserver.Store.money;
import static shopserver.Store.need;
import static shopserver.Store.s;
import static shopserver.Store.where;

final class OrderHandlers {

    private static final String[] STATUS = {"待付款", "待提货", "待收货", "已完成", "已取消"};
    private static final String[] PAY_WAY = {"微信支付", "支付宝", "钱包"};

    static void register(Map<String, ShopServer.Handler> r) {
        r.put("order/creat", OrderHandlers::create);
        r.put("order/payinfo", (st, d) -> payInfo(st, unpaid(st, need(d, "orid"))));
        r.put("order/pay", OrderHandlers::pay);
        r.put("order/paycall", OrderHandlers::payCall);
        r.put("order/cancel", OrderHandlers::cancel);
        r.put("order/paymentPendingCount", OrderHandlers::pendingCount);
        r.put("order/myOrderList", OrderHandlers::orderList);
        r.put("order/myAllOrderList", OrderHandlers::orderList);
        r.put("order/detail/pay", OrderHandlers::payDetail);
        r.put("order/detail/pick", OrderHandlers::pickDetail);
        r.put("order/detail/receive", (st, d) -> finishDetail(st, need(d, "orderId")));
        r.put("order/detail/complete", (st, d) -> finishDetail(st, need(d, "orderId")));
        r.put("order/detail/receive/post", OrderHandlers::logistics);
        r.put("order/receivecommit", OrderHandlers::receive);
        r.put("order/applygoods", OrderHandlers::applyPick);
        r.put("order/applygoodslist", OrderHandlers::pickList);
        r.put("order/listno", OrderHandlers::goodsNumbers);
        r.put("order/commentgoods", OrderHandlers::commentGoods);
        r.put("order/comment", OrderHandlers::comment);
        r.put("order/getcomment", OrderHandlers::getComment);
        r.put("order/shareinfo", OrderHandlers::shareInfo);
        r.put("order/myDonateOrderList", OrderHandlers::donations);
        r.put("order/platformtotal", OrderHandlers::platformTotal);
        r.put("member/assistrecord", OrderHandlers::assistRecord);
    }

    // ---- helpers ----

    static JsonObject orderOf(Store st, JsonObject line) {
        return find(st.orders, "id", s(line, "orderId"));
    }

    static List<JsonObject> linesOf(Store st, JsonObject order) {
        return where(st.lines, "orderId", s(order, "id"));
    }

    /** The farmers of an order, in the order of its lines. */
    static Set<String> orderFarmers(Store st, JsonObject order) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject l : linesOf(st, order)) out.add(s(l, "farmerId"));
        if (!s(order, "farmerId").isEmpty()) out.add(s(order, "farmerId"));
        return out;
    }

    /** farmerId -> {goods total, highest post fee} of a goods order. */
    static Map<String, double[]> farmerParts(Store st, JsonObject order) {
        Map<String, double[]> parts = new LinkedHashMap<>();
        for (JsonObject l : linesOf(st, order)) {
            double[] p = parts.get(s(l, "farmerId"));
            if (p == null) parts.put(s(l, "farmerId"), p = new double[2]);
            p[0] += d(l, "price") * i(l, "number");
            p[1] = Math.max(p[1], d(l, "postFee"));
        }
        return parts;
    }

    /** What a line cost: price × number, and on its farmer's first line of the order that farmer's freight. */
    static double lineAmount(Store st, JsonObject l) {
        JsonObject o = orderOf(st, l);
        double goods = d(l, "price") * i(l, "number");
        for (JsonObject x : linesOf(st, o)) {
            if (s(x, "farmerId").equals(s(l, "farmerId"))) {
                return s(x, "id").equals(s(l, "id")) ? goods + farmerParts(st, o).get(s(l, "farmerId"))[1] : goods;
            }
        }
        return goods;
    }

    static String farmerName(Store st, String farmerId) {
        return s(find(st.farmers, "farmerId", farmerId), "farmerName");
    }

    static int seqOf(JsonObject o) {
        return Integer.parseInt(s(o, "id").substring(1));
    }

    static JsonObject unpaid(Store st, String orid) throws ShopServer.Fail {
        JsonObject o = st.byId(orid, "O");
        if (i(o, "status") == 4) throw new ShopServer.Fail(1, "订单已取消");
        if (i(o, "status") != 0) throw new ShopServer.Fail(1, "订单已支付");
        return o;
    }

    // ---- create, pay, cancel ----

    static Object create(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject m = st.member(s(d, "memberId"));
        String type = s(d, "orderType");
        JsonObject o = new JsonObject();
        String id = st.nextId("O");
        o.addProperty("id", id);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id.substring(1));
        o.addProperty("memberId", s(m, "memberId"));
        o.addProperty("status", 0);
        o.addProperty("createTime", Store.now());
        if (type.equals("0")) {
            o.add("addr", PlaceHandlers.address(st, s(m, "memberId"), s(d, "addressId")).deepCopy());
            Map<String, Integer> wanted = new LinkedHashMap<>();
            JsonElement goods = d.get("goods");
            if (goods != null && goods.isJsonArray()) {
                for (JsonElement e : goods.getAsJsonArray()) {
                    String gid = s(e.getAsJsonObject(), "gdid");
                    int n = i(e.getAsJsonObject(), "number");
                    if (n < 1) throw new ShopServer.Fail(1, "购买数量不正确");
                    wanted.put(gid, n + (wanted.containsKey(gid) ? wanted.get(gid) : 0));
                }
            }
            if (wanted.isEmpty()) throw new ShopServer.Fail(1, "请选择商品");
            for (Map.Entry<String, Integer> w : wanted.entrySet()) {
                JsonObject g = st.goods(w.getKey());
                if (i(g, "status") != 1) throw new ShopServer.Fail(1, s(g, "goodsName") + " 已下架");
                if (i(g, "number") < w.getValue()) throw new ShopServer.Fail(1, s(g, "goodsName") + " 库存不足");
            }
            for (Map.Entry<String, Integer> w : wanted.entrySet()) {
                JsonObject g = st.goods(w.getKey());
                g.addProperty("number", i(g, "number") - w.getValue());
                JsonObject l = new JsonObject();
                l.addProperty("id", st.nextId("D"));
                l.addProperty("orderId", id);
                l.addProperty("memberId", s(m, "memberId"));
                for (String k : new String[]{"goodsId", "goodsName", "goodsLogo", "unit", "farmerId"}) l.addProperty(k, s(g, k));
                l.addProperty("price", d(g, "curPrice"));
                l.addProperty("number", w.getValue());
                l.addProperty("saleType", i(g, "saleType"));
                l.addProperty("postFee", i(g, "postFee"));
                l.addProperty("leftNumber", 0);
                l.addProperty("postStatus", 0);
                l.addProperty("isComment", 0);
                l.add("nos", new JsonArray());
                st.lines.add(l);
                // checked-out goods leave the cart
                for (JsonObject c : where(st.carts, "memberId", s(m, "memberId"))) {
                    if (s(c, "goodsId").equals(w.getKey())) st.carts.remove(c);
                }
            }
            double total = 0;
            for (double[] p : farmerParts(st, o).values()) total += p[0] + p[1];
            o.addProperty("total", total);
        } else if (type.equals("1") || type.equals("2") || type.equals("3")) {
            if (!type.equals("3")) o.addProperty("farmerId", s(st.farmer(Store.any(d, "farmerId", "fId")), "farmerId"));
            double amount = d(d, "amount");
            if (amount <= 0 || !s(d, "amount").trim().matches("\\d+(\\.\\d{1,2})?")) throw new ShopServer.Fail(1, "请输入正确的金额");
            o.addProperty("total", amount);
        } else {
            throw new ShopServer.Fail(1, "不支持的订单类型");
        }
        o.addProperty("orderType", Integer.parseInt(type));
        st.orders.add(o);
        return payInfo(st, o);
    }

    /** CreateOrderResult: amount = cash still due after the member's credit at each farmer. */
    static JsonObject payInfo(Store st, JsonObject o) {
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        double cash = d(o, "total");
        if (i(o, "orderType") == 0) {
            cash = 0;
            for (Map.Entry<String, double[]> p : farmerParts(st, o).entrySet()) {
                double pay = p.getValue()[0] + p.getValue()[1];
                double credit = st.credit(s(o, "memberId"), p.getKey());
                cash += Math.max(0, pay - credit);
                JsonObject f = new JsonObject();
                f.addProperty("farmerid", p.getKey());
                f.addProperty("farmername", farmerName(st, p.getKey()));
                f.addProperty("payamount", money(pay));
                f.addProperty("farmeramount", money(credit));
                list.add(f);
            }
        }
        Set<String> farmers = orderFarmers(st, o);
        String farmerId = farmers.isEmpty() ? "" : farmers.iterator().next();
        r.addProperty("orid", s(o, "id"));
        r.addProperty("amount", money(cash));
        r.addProperty("total_amount", money(d(o, "total")));
        r.addProperty("groupid", s(find(st.farmers, "farmerId", farmerId), "groupsId"));
        r.addProperty("farmid", farmerId);
        r.add("farmerslist", list);
        return r;
    }

    /** orid, payType (0 WeChat, 1 Alipay, 2 wallet; a charge order takes 0 or 1 only). */
    static Object pay(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject o = unpaid(st, need(d, "orid"));
        int payType = i(d, "payType");
        double cash = Double.parseDouble(s(payInfo(st, o), "amount"));
        boolean charge = i(o, "orderType") == 3;
        if (charge && payType != 0 && payType != 1) throw new ShopServer.Fail(1, "请选择支付方式");
        JsonObject sign = new JsonObject();
        if (cash > 0 && (payType == 0 || payType == 1)) {
            // the payment SDKs are stand-ins: this data only names the order; /order/paycall settles it
            o.addProperty("payType", payType);
            sign.addProperty("sign", "out_trade_no=" + s(o, "orderNo") + "&total_amount=" + money(cash));
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayid", "wx" + s(o, "orderNo"));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", s(o, "id"));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sign.add("pay_sign", wx);
            sign.addProperty("pay_pro", payType);
            return sign;
        }
        JsonObject m = st.member(s(o, "memberId"));
        if (cash > d(m, "balance") + 1e-9) throw new ShopServer.Fail(4, "钱包余额不足，请先充值");
        m.addProperty("balance", Math.round((d(m, "balance") - cash) * 100) / 100.0);
        settle(st, o, 2);
        sign.addProperty("pay_pro", 2);
        return new ShopServer.Reply(sign, "支付成功");
    }

    /** orid: the third-party payment of the order succeeded. */
    static Object payCall(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject o = st.byId(need(d, "orid"), "O");
        if (i(o, "status") == 4) throw new ShopServer.Fail(1, "订单已取消");
        if (i(o, "status") == 0) settle(st, o, o.has("payType") ? i(o, "payType") : 0);
        return new ShopServer.Reply(null, "支付成功");
    }

    static void settle(Store st, JsonObject o, int payType) {
        String mid = s(o, "memberId");
        JsonObject m = find(st.members, "memberId", mid);
        int type = i(o, "orderType");
        if (type == 0) {
            for (Map.Entry<String, double[]> p : farmerParts(st, o).entrySet()) {
                double use = Math.min(st.credit(mid, p.getKey()), p.getValue()[0] + p.getValue()[1]);
                st.addCredit(mid, p.getKey(), -use);
            }
        }
        o.addProperty("status", 1);
        o.addProperty("payType", payType);
        o.addProperty("payTime", Store.now());
        for (JsonObject l : linesOf(st, o)) {
            l.addProperty("paidAt", System.currentTimeMillis());
            if (i(l, "saleType") == 0) l.addProperty("leftNumber", i(l, "number"));
            JsonObject g = find(st.goods, "goodsId", s(l, "goodsId"));
            int next = g.has("noSeq") ? i(g, "noSeq") : g.getAsJsonArray("goodsNos").size();
            for (int k = 0; k < i(l, "number"); k++) {
                String no = s(g, "goodsId") + String.format("%04d", ++next);
                l.getAsJsonArray("nos").add(no);
                st.goodsNos.put(no, s(l, "id"));
            }
            g.addProperty("noSeq", next);
        }
        if (type == 1 || type == 2) {
            if (type == 2) st.addCredit(mid, s(o, "farmerId"), d(o, "total"));
            JsonObject b = new JsonObject();
            b.addProperty("title", "互助播报");
            b.addProperty("content", s(m, "nickName") + "为" + farmerName(st, s(o, "farmerId"))
                    + (type == 1 ? "捐赠了 " : "互助了 ") + money(d(o, "total")) + " 元");
            b.addProperty("time", Store.now());
            st.broadcasts.add(0, b);
        }
        if (type == 3) m.addProperty("balance", Math.round((d(m, "balance") + d(o, "total")) * 100) / 100.0);
    }

    /** orid: an unpaid order is cancelled and its stock given back. */
    static Object cancel(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject o = st.byId(need(d, "orid"), "O");
        if (i(o, "status") != 0) throw new ShopServer.Fail(1, "只能取消未付款的订单");
        for (JsonObject l : linesOf(st, o)) {
            JsonObject g = find(st.goods, "goodsId", s(l, "goodsId"));
            g.addProperty("number", i(g, "number") + i(l, "number"));
        }
        o.addProperty("status", 4);
        return new ShopServer.Reply(null, "订单已取消");
    }

    // ---- lists ----

    static int lineStatus(Store st, JsonObject l) {
        int os = i(orderOf(st, l), "status");
        if (os != 1) return os;
        if (i(l, "saleType") == 1) return i(l, "postStatus") < 2 ? 2 : 3;
        if (i(l, "leftNumber") > 0) return 1;
        for (JsonObject p : where(st.picks, "lineId", s(l, "id"))) if (i(p, "postStatus") < 2) return 2;
        return 3;
    }

    static String payWay(JsonObject o) {
        return i(o, "status") == 1 ? PAY_WAY[i(o, "payType")] : null;
    }

    static JsonObject row(String id, JsonObject order, String goodsName, String farmerName, double amount, int type, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", id);
        r.addProperty("orderNo", s(order, "orderNo"));
        r.addProperty("goodsName", goodsName);
        r.addProperty("farmerName", farmerName);
        r.addProperty("amount", money(amount));
        r.addProperty("orderType", type);
        r.addProperty("orderTypeStr", type == 0 ? "预售" : type == 1 ? "现售" : "互助");
        r.addProperty("orderStatus", status);
        r.addProperty("orderStatusStr", STATUS[status]);
        r.addProperty("payWayStr", payWay(order));
        r.addProperty("gmtCreate", s(order, "createTime"));
        r.addProperty("isComment", 0);
        return r;
    }

    static JsonObject orderRow(Store st, JsonObject o) {
        List<JsonObject> ls = linesOf(st, o);
        int status = i(o, "status") == 1 ? 3 : i(o, "status");
        if (i(o, "orderType") == 2) {
            return row(s(o, "id"), o, "互助" + farmerName(st, s(o, "farmerId")), farmerName(st, s(o, "farmerId")), d(o, "total"), 2, status);
        }
        JsonObject first = ls.get(0);
        String name = s(first, "goodsName") + (ls.size() > 1 ? " 等" + ls.size() + "件商品" : "");
        return row(s(o, "id"), o, name, farmerName(st, s(first, "farmerId")), d(o, "total"), i(first, "saleType") == 0 ? 0 : 1, status);
    }

    static JsonObject lineRow(Store st, JsonObject l) {
        JsonObject r = row(s(l, "id"), orderOf(st, l), s(l, "goodsName"), farmerName(st, s(l, "farmerId")),
                lineAmount(st, l), i(l, "saleType") == 0 ? 0 : 1, lineStatus(st, l));
        r.addProperty("goodsNumber", String.valueOf(i(l, "saleType") == 0 ? i(l, "leftNumber") : i(l, "number")));
        r.addProperty("isComment", i(l, "isComment"));
        return r;
    }

    static JsonObject pickRow(Store st, JsonObject p) {
        JsonObject l = find(st.lines, "id", s(p, "lineId"));
        JsonObject r = row(s(p, "id"), orderOf(st, l), s(l, "goodsName"), farmerName(st, s(l, "farmerId")),
                d(l, "price") * i(p, "num"), 0, i(p, "postStatus") < 2 ? 2 : 3);
        r.addProperty("applyTime", s(p, "applyTime"));
        r.addProperty("goodsNumber", s(p, "num"));
        r.addProperty("gmtCreate", s(p, "applyTime"));
        return r;
    }

    /** memberId, page, rows [, status "0".."3"; none = all]: UnpayOrderBean {rows}. */
    static Object orderList(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "memberId")), "memberId");
        String status = s(d, "status");
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject o : where(st.orders, "memberId", mid)) {
            int type = i(o, "orderType"), os = i(o, "status");
            if (type == 1 || type == 3) continue;
            boolean asOrder = os != 1 || type == 2;
            if (asOrder && (status.isEmpty() || status.equals(String.valueOf(os == 1 ? 3 : os)))) {
                rows.add(new Object[]{seqOf(o), orderRow(st, o)});
            }
            if (asOrder) continue;
            for (JsonObject l : linesOf(st, o)) {
                int ls = lineStatus(st, l);
                // awaiting receipt, a pre-sale line is shown by its pick-up applications
                boolean show = status.isEmpty() || status.equals(String.valueOf(ls)) && !(ls == 2 && i(l, "saleType") == 0);
                if (show) rows.add(new Object[]{seqOf(l), lineRow(st, l)});
                if (status.equals("2")) {
                    for (JsonObject p : where(st.picks, "lineId", s(l, "id"))) {
                        if (i(p, "postStatus") < 2) rows.add(new Object[]{seqOf(p), pickRow(st, p)});
                    }
                }
            }
        }
        Collections.sort(rows, Comparator.comparingInt((Object[] r) -> (Integer) r[0]).reversed());
        List<JsonObject> all = new ArrayList<>();
        for (Object[] r : rows) all.add((JsonObject) r[1]);
        JsonObject out = new JsonObject();
        JsonArray page = new JsonArray();
        for (JsonObject r : Store.page(all, s(d, "page"), s(d, "rows"), 30)) page.add(r);
        out.add("rows", page);
        out.addProperty("total", all.size());
        return out;
    }

    static Object pendingCount(Store st, JsonObject d) throws ShopServer.Fail {
        int n = 0;
        for (JsonObject o : where(st.orders, "memberId", s(st.member(s(d, "memberId")), "memberId"))) {
            if (i(o, "status") == 0 && (i(o, "orderType") == 0 || i(o, "orderType") == 2)) n++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", n);
        return out;
    }

    // ---- details ----

    static JsonObject orderGoods(Store st, JsonObject l) {
        JsonObject g = new JsonObject();
        for (String k : new String[]{"goodsId", "goodsName", "goodsLogo", "unit"}) g.addProperty(k, s(l, k));
        g.addProperty("goodsPrice", d(l, "price"));
        g.addProperty("goodsNumber", i(l, "number"));
        g.addProperty("goodsType", i(l, "saleType"));
        g.addProperty("remark", "");
        g.addProperty("farmerId", i(l, "farmerId"));
        g.addProperty("farmerName", farmerName(st, s(l, "farmerId")));
        return g;
    }

    static void consignee(JsonObject out, JsonObject addr) {
        out.addProperty("consigneeName", s(addr, "consigneeName"));
        out.addProperty("consigneemobile", s(addr, "consigneeMobile"));
        out.addProperty("detailAddr", s(addr, "selectAddr") + s(addr, "detailAddr"));
        out.addProperty("addrStatus", i(addr, "addrStatus"));
    }

    /** orderId (an order): OrderDetailBean. */
    static Object payDetail(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject o = st.byId(need(d, "orderId"), "O");
        JsonObject out = new JsonObject();
        List<JsonObject> ls = linesOf(st, o);
        out.addProperty("orderType", i(o, "orderType") == 2 ? 2 : ls.isEmpty() || i(ls.get(0), "saleType") == 0 ? 0 : 1);
        consignee(out, o.getAsJsonObject("addr"));
        out.addProperty("amount", money(d(o, "total")));
        out.addProperty("payAmount", s(payInfo(st, o), "amount"));
        out.addProperty("orderTime", s(o, "createTime"));
        out.addProperty("orderNo", s(o, "orderNo"));
        out.addProperty("farmerName", farmerName(st, s(o, "farmerId")));
        out.addProperty("assistAmount", money(d(o, "total")));
        JsonArray farmers = new JsonArray();
        for (Map.Entry<String, double[]> p : farmerParts(st, o).entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("farmerId", Integer.parseInt(p.getKey()));
            f.addProperty("farmerName", farmerName(st, p.getKey()));
            f.addProperty("goodsPriceTotal", p.getValue()[0]);
            f.addProperty("postFee", p.getValue()[1]);
            f.addProperty("shouldPayAmount", p.getValue()[0] + p.getValue()[1]);
            JsonArray goods = new JsonArray();
            for (JsonObject l : ls) if (s(l, "farmerId").equals(p.getKey())) goods.add(orderGoods(st, l));
            f.add("listGoods", goods);
            farmers.add(f);
        }
        out.add("listFarmer", farmers);
        return out;
    }

    static JsonObject paidLine(Store st, String id) throws ShopServer.Fail {
        JsonObject l = st.byId(id, "D");
        if (i(orderOf(st, l), "status") != 1) throw new ShopServer.Fail(1, "订单未支付");
        return l;
    }

    /** orderId (a pre-sale line): PickBean. */
    static Object pickDetail(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject l = paidLine(st, need(d, "orderId"));
        JsonObject o = orderOf(st, l);
        JsonObject g = st.goods(s(l, "goodsId"));
        JsonObject out = orderGoods(st, l);
        out.remove("goodsType");
        out.remove("remark");
        out.addProperty("growDays", s(g, "growDays"));
        String left = "";
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd").parse(s(g, "startTime")).getTime();
            long days = (System.currentTimeMillis() - start) / 86400000L;
            left = String.valueOf(Math.max(0, i(g, "growDays") - days));
        } catch (java.text.ParseException ignored) {
            // no start date: no days left to show
        }
        out.addProperty("leftDays", left);
        out.addProperty("leftNumber", i(l, "leftNumber"));
        out.addProperty("orderTime", s(o, "createTime"));
        out.addProperty("orderNo", s(o, "orderNo"));
        out.addProperty("payWay", s(o, "payType"));
        out.addProperty("payTime", s(o, "payTime"));
        return out;
    }

    /**
     * orderId = an on-sale line, a pick-up application, a pre-sale line (its pick-ups) or a help order:
     * OrderFinishBean (for /order/detail/receive and /order/detail/complete).
     */
    static Object finishDetail(Store st, String id) throws ShopServer.Fail {
        JsonObject out = new JsonObject();
        if (id.startsWith("O")) {
            JsonObject o = st.byId(id, "O");
            out.addProperty("orderType", 2);
            out.addProperty("farmerId", Integer.parseInt(s(o, "farmerId").isEmpty() ? "0" : s(o, "farmerId")));
            out.addProperty("farmerName", farmerName(st, s(o, "farmerId")));
            out.addProperty("payAmount", money(d(o, "total")));
            out.addProperty("orderNo", s(o, "orderNo"));
            out.addProperty("orderTime", s(o, "createTime"));
            out.addProperty("payWay", s(o, "payType"));
            out.addProperty("payTime", s(o, "payTime"));
            return out;
        }
        JsonObject p = id.startsWith("P") ? st.byId(id, "P") : null;
        JsonObject l = paidLine(st, p != null ? s(p, "lineId") : id);
        JsonObject o = orderOf(st, l);
        JsonObject g = st.goods(s(l, "goodsId"));
        List<JsonObject> shipments = p != null ? Collections.singletonList(p)
                : i(l, "saleType") == 1 ? Collections.singletonList(l) : where(st.picks, "lineId", s(l, "id"));
        if (shipments.isEmpty()) throw new ShopServer.Fail(1, "暂无提货记录");
        int postStatus = 2, count = 0;
        JsonArray posts = new JsonArray();
        for (JsonObject x : shipments) {
            postStatus = i(x, "postStatus") == 1 || postStatus == 1 ? 1 : Math.min(postStatus, i(x, "postStatus"));
            if (x.has("post")) posts.add(x.get("post"));
            count += i(x, "num");
        }
        JsonObject last = shipments.get(shipments.size() - 1);
        out.addProperty("orderType", i(l, "saleType") == 0 ? 0 : 1);
        out.addProperty("postStatus", postStatus);
        out.addProperty("farmerId", i(l, "farmerId"));
        out.addProperty("farmerName", farmerName(st, s(l, "farmerId")));
        out.addProperty("unit", s(l, "unit"));
        out.addProperty("goodsName", s(l, "goodsName"));
        consignee(out, last.has("addr") ? last.getAsJsonObject("addr") : o.getAsJsonObject("addr"));
        JsonArray goods = new JsonArray();
        if (i(l, "saleType") == 1) goods.add(orderGoods(st, l));
        out.add("listGoods", goods);
        out.add("listPost", posts);
        out.add("listCert", g.get("certs").deepCopy());
        out.addProperty("pickCount", String.valueOf(count));
        out.addProperty("pickTime", s(last, "applyTime"));
        out.addProperty("pickNo", s(last, "id"));
        out.addProperty("orderNo", s(o, "orderNo"));
        out.addProperty("orderTime", s(o, "createTime"));
        out.addProperty("payAmount", money(lineAmount(st, l)));
        out.addProperty("payWay", s(o, "payType"));
        out.addProperty("payTime", s(o, "payTime"));
        return out;
    }

    /** goodsNo: the trace steps of the goods, then its shipment and receipt. PostInfo. */
    static Object logistics(Store st, JsonObject d) throws ShopServer.Fail {
        String no = need(d, "goodsNo");
        JsonObject g = GoodsHandlers.goodsOfNo(st, no);
        JsonObject f = st.farmer(s(g, "farmerId"));
        JsonArray steps = g.getAsJsonArray("trace").deepCopy();
        String lineId = st.goodsNos.get(no);
        List<JsonObject> shipped = new ArrayList<>(where(st.picks, "lineId", lineId == null ? "" : lineId));
        if (lineId != null) shipped.add(st.byId(lineId, "D"));
        for (JsonObject x : shipped) {
            JsonObject post = x.getAsJsonObject("post");
            if (post == null || !post.getAsJsonArray("listGoodsNo").toString().contains("\"" + no + "\"")) continue;
            JsonObject addr = x.has("addr") ? x.getAsJsonObject("addr") : orderOf(st, x).getAsJsonObject("addr");
            steps.add(step(s(post, "postTime"), s(post, "postName") + " " + s(post, "postNo"), 4, s(addr, "selectAddr") + s(addr, "detailAddr"), s(addr, "consigneeName")));
            if (!s(post, "receiveTime").isEmpty()) {
                steps.add(step(s(post, "receiveTime"), "已签收", 5, s(addr, "selectAddr") + s(addr, "detailAddr"), s(addr, "consigneeName")));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("farmerName", s(f, "farmerName"));
        out.addProperty("farmerAddress", s(f, "detailAddr"));
        out.addProperty("bdName", s(f, "bdName"));
        out.add("listAgent", steps);
        return out;
    }

    static JsonObject step(String time, String agent, int level, String addr, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("handleTime", time);
        o.addProperty("agentName", agent);
        o.addProperty("level", level);
        o.addProperty("detailAddr", addr);
        o.addProperty("userName", user);
        return o;
    }

    // ---- shipping, receipt, pick-up ----

    /** Ships every pick-up application and paid on-sale line that has waited shipDelaySeconds. */
    static void shipDue(Store st) {
        long due = System.currentTimeMillis() - ShopServer.shipDelaySeconds * 1000L;
        for (JsonObject p : st.picks) {
            if (i(p, "postStatus") == 0 && p.get("createdAt").getAsLong() <= due) {
                ship(st, p, find(st.lines, "id", s(p, "lineId")), i(p, "num"));
            }
        }
        for (JsonObject l : st.lines) {
            if (i(l, "saleType") == 1 && i(l, "postStatus") == 0 && l.has("paidAt") && l.get("paidAt").getAsLong() <= due) {
                ship(st, l, l, i(l, "number"));
            }
        }
    }

    static void ship(Store st, JsonObject target, JsonObject line, int count) {
        JsonArray nos = line.getAsJsonArray("nos");
        int from = i(line, "shippedNos");
        List<String> sent = new ArrayList<>();
        for (int k = from; k < Math.min(nos.size(), from + count); k++) sent.add(nos.get(k).getAsString());
        line.addProperty("shippedNos", from + count);
        JsonObject post = new JsonObject();
        post.addProperty("postName", "农品速递");
        post.addProperty("postNo", "NP" + s(target, "id").substring(1) + "0" + s(line, "goodsId"));
        post.addProperty("postTime", Store.now());
        post.add("listGoodsNo", Store.strings(sent));
        post.addProperty("receiveTime", "");
        target.add("post", post);
        target.addProperty("postStatus", 1);
        st.notify(s(line, "memberId"), "发货通知", s(line, "goodsName") + " 已发货，快递单号 " + s(post, "postNo"));
    }

    /** orderId = a pick-up application, an on-sale line or a pre-sale line (its shipped pick-ups). */
    static Object receive(Store st, JsonObject d) throws ShopServer.Fail {
        String id = need(d, "orderId");
        List<JsonObject> targets = new ArrayList<>();
        if (id.startsWith("P")) {
            targets.add(st.byId(id, "P"));
        } else {
            JsonObject l = paidLine(st, id);
            targets.addAll(i(l, "saleType") == 1 ? Collections.singletonList(l) : where(st.picks, "lineId", id));
        }
        boolean done = false;
        for (JsonObject x : targets) {
            if (i(x, "postStatus") != 1) continue;
            x.addProperty("postStatus", 2);
            x.addProperty("receiveTime", Store.now());
            x.getAsJsonObject("post").addProperty("receiveTime", Store.now());
            done = true;
        }
        if (!done) {
            boolean received = !targets.isEmpty() && i(targets.get(0), "postStatus") == 2;
            throw new ShopServer.Fail(1, received ? "已确认收货" : "商品尚未发货");
        }
        return new ShopServer.Reply(null, "确认收货成功");
    }

    /** orderDetailId (a pre-sale line), goId, num (1..left), addrId. */
    static Object applyPick(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject l = paidLine(st, need(d, "orderDetailId"));
        if (i(l, "saleType") != 0) throw new ShopServer.Fail(1, "现售商品无需提货");
        int num;
        try {
            num = Integer.parseInt(s(d, "num").trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail(1, "请输入提货数量");
        }
        if (num < 1) throw new ShopServer.Fail(1, "请输入提货数量");
        if (num > i(l, "leftNumber")) throw new ShopServer.Fail(1, "提货数量不能超过剩余数量" + i(l, "leftNumber"));
        JsonObject addr = PlaceHandlers.address(st, s(l, "memberId"), s(d, "addrId"));
        JsonObject p = new JsonObject();
        p.addProperty("id", st.nextId("P"));
        p.addProperty("lineId", s(l, "id"));
        p.addProperty("memberId", s(l, "memberId"));
        p.addProperty("num", num);
        p.add("addr", addr.deepCopy());
        p.addProperty("postStatus", 0);
        p.addProperty("applyTime", Store.now());
        p.addProperty("createdAt", System.currentTimeMillis());
        st.picks.add(p);
        l.addProperty("leftNumber", i(l, "leftNumber") - num);
        return new ShopServer.Reply(s(p, "id"), "申请成功");
    }

    /** orderDetailId, goId: PickHisBean list, newest first. */
    static Object pickList(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject l = st.byId(need(d, "orderDetailId"), "D");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : where(st.picks, "lineId", s(l, "id"))) {
            JsonObject post = p.getAsJsonObject("post");
            JsonObject addr = p.getAsJsonObject("addr");
            JsonObject h = new JsonObject();
            h.addProperty("id", s(p, "id"));
            h.addProperty("title", s(l, "goodsName"));
            h.addProperty("num", s(p, "num"));
            h.addProperty("postStatus", i(p, "postStatus"));
            h.addProperty("dt", i(p, "postStatus") == 0 ? s(p, "applyTime") : i(p, "postStatus") == 1 ? s(post, "postTime") : s(p, "receiveTime"));
            h.addProperty("consignee", s(addr, "consigneeName"));
            h.addProperty("mobile", s(addr, "consigneeMobile"));
            h.addProperty("address", s(addr, "selectAddr") + s(addr, "detailAddr"));
            h.addProperty("postNo", s(post, "postNo"));
            h.addProperty("postName", s(post, "postName"));
            h.addProperty("postTime", s(post, "postTime"));
            h.addProperty("farmerName", farmerName(st, s(l, "farmerId")));
            h.addProperty("applyTime", s(p, "applyTime"));
            h.addProperty("applyNo", s(p, "id"));
            h.addProperty("orderDetailNo", s(l, "id"));
            h.addProperty("receiveTime", s(p, "receiveTime"));
            out.add(0, h);
        }
        return out;
    }

    /** orderId (a line): GoodNosInfo, the goods numbers given to it. */
    static Object goodsNumbers(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject l = paidLine(st, need(d, "orderId"));
        List<String> nos = new ArrayList<>();
        for (JsonElement e : l.getAsJsonArray("nos")) nos.add(e.getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("goodsNum", String.valueOf(nos.size()));
        out.addProperty("listNo", String.join("\n", nos));
        return out;
    }

    // ---- comments ----

    /** The lines an id names: a line, or the lines of an order. */
    static List<JsonObject> commentLines(Store st, String id) throws ShopServer.Fail {
        if (id.startsWith("O")) return linesOf(st, st.byId(id, "O"));
        return Collections.singletonList(st.byId(id, "D"));
    }

    static Object commentGoods(Store st, JsonObject d) throws ShopServer.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : commentLines(st, need(d, "orid"))) {
            JsonObject c = new JsonObject();
            c.addProperty("goods_id", s(l, "goodsId"));
            c.addProperty("goods_name", s(l, "goodsName"));
            out.add(c);
        }
        return out;
    }

    /** orid, mid, detail: [{goods_id, goods_name, score, comment, urls}]. */
    static Object comment(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "mid")), "memberId");
        List<JsonObject> ls = commentLines(st, need(d, "orid"));
        for (JsonObject l : ls) {
            if (lineStatus(st, l) != 3) throw new ShopServer.Fail(1, "订单完成后才能评价");
            if (i(l, "isComment") == 1) throw new ShopServer.Fail(1, "您已评价过了");
        }
        JsonElement detail = d.get("detail");
        if (detail == null || !detail.isJsonArray() || detail.getAsJsonArray().size() == 0) throw new ShopServer.Fail(1, "请填写评价");
        for (JsonElement e : detail.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject l = null;
            for (JsonObject x : ls) if (s(x, "goodsId").equals(s(in, "goods_id"))) l = x;
            if (l == null) throw new ShopServer.Fail(1, "订单中没有该商品");
            JsonObject c = new JsonObject();
            c.addProperty("goodsId", s(l, "goodsId"));
            c.addProperty("lineId", s(l, "id"));
            c.addProperty("memberId", mid);
            c.addProperty("score", s(in, "score").isEmpty() ? "5" : s(in, "score"));
            c.addProperty("comment", s(in, "comment"));
            JsonArray urls = new JsonArray();
            if (in.get("urls") != null && in.get("urls").isJsonArray()) {
                for (JsonElement u : in.getAsJsonArray("urls")) if (u.isJsonPrimitive()) urls.add(u.getAsString());
            }
            c.add("urls", urls);
            c.addProperty("dt", Store.now());
            st.comments.add(c);
        }
        for (JsonObject l : ls) l.addProperty("isComment", 1);
        return new ShopServer.Reply(null, "评价成功");
    }

    static Object getComment(Store st, JsonObject d) throws ShopServer.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : commentLines(st, need(d, "orid"))) {
            for (JsonObject c : where(st.comments, "lineId", s(l, "id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("goods_id", s(l, "goodsId"));
                o.addProperty("goods_name", s(l, "goodsName"));
                o.addProperty("score", s(c, "score"));
                o.addProperty("comment", s(c, "comment"));
                o.add("urls", c.get("urls"));
                out.add(o);
            }
        }
        return out;
    }

    // ---- sharing, donations, totals ----

    /** The title of a share page: "goods/ID", "farmer/ID" or "order/ID". */
    static String shareTitle(Store st, String what) {
        String id = what.substring(what.indexOf('/') + 1);
        if (what.startsWith("goods/")) return s(find(st.goods, "goodsId", id), "goodsName");
        if (what.startsWith("farmer/")) return farmerName(st, id) + "的农场";
        JsonObject o = find(st.orders, "id", id);
        return o == null || orderFarmers(st, o).isEmpty() ? "农品商城"
                : "我在农品商城帮助了" + farmerName(st, orderFarmers(st, o).iterator().next());
    }

    /** uid (a member id) with orderId, or farmerId/fId: shareinfo. */
    static Object shareInfo(Store st, JsonObject d) throws ShopServer.Fail {
        String orderId = s(d, "orderId");
        JsonObject f;
        String what, goodsId = "";
        if (!orderId.isEmpty()) {
            JsonObject o = st.byId(orderId, "O");
            if (orderFarmers(st, o).isEmpty()) throw new ShopServer.Fail(1, "该订单没有可分享的内容");
            f = st.farmer(orderFarmers(st, o).iterator().next());
            what = "order/" + orderId;
            List<JsonObject> ls = linesOf(st, o);
            if (!ls.isEmpty()) goodsId = s(ls.get(0), "goodsId");
        } else {
            f = st.farmer(Store.any(d, "farmerId", "fId"));
            what = "farmer/" + s(f, "farmerId");
        }
        JsonObject out = new JsonObject();
        out.addProperty("shareTitle", shareTitle(st, what));
        out.addProperty("shareDesc", s(f, "title") + "：" + s(f, "remark"));
        out.addProperty("shareUrl", st.baseUrl + "/share/" + what);
        out.addProperty("sharePic", s(f, "logo"));
        out.addProperty("farmerId", s(f, "farmerId"));
        out.addProperty("goodsId", goodsId);
        return out;
    }

    /** memberId, page, rows: paid donations and help orders, FundationBean {rows}. */
    static Object donations(Store st, JsonObject d) throws ShopServer.Fail {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : where(st.orders, "memberId", s(st.member(s(d, "memberId")), "memberId"))) {
            if (i(o, "status") != 1 || (i(o, "orderType") != 1 && i(o, "orderType") != 2)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("commitTime", s(o, "payTime"));
            r.addProperty("farmerName", farmerName(st, s(o, "farmerId")));
            r.addProperty("amount", money(d(o, "total")));
            all.add(0, r);
        }
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject r : Store.page(all, s(d, "page"), s(d, "rows"), 20)) rows.add(r);
        out.add("rows", rows);
        return out;
    }

    /** orderType ("0" goods, "1" donations, "2" help; empty = donations and help): tatolbean over paid orders. */
    static Object platformTotal(Store st, JsonObject d) {
        String type = s(d, "orderType");
        double amount = 0;
        int goods = 0;
        Set<String> people = new HashSet<>();
        for (JsonObject o : st.orders) {
            int t = i(o, "orderType");
            if (i(o, "status") != 1 || t == 3 || (type.isEmpty() ? t == 0 : !type.equals(String.valueOf(t)))) continue;
            amount += d(o, "total");
            people.add(s(o, "memberId"));
            if (t == 0) for (JsonObject l : linesOf(st, o)) goods += i(l, "number");
            else goods++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("payAmountTotal", money(amount));
        out.addProperty("numberPeopleTotal", String.valueOf(people.size()));
        out.addProperty("goodsNumberTotal", String.valueOf(goods));
        return out;
    }

    /** mid, farmerId: the member's paid goods lines from that farmer (OrderHelpSim). */
    static Object assistRecord(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "mid")), "memberId");
        String farmerId = Store.any(d, "farmerId", "fId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : where(st.lines, "memberId", mid)) {
            JsonObject o = orderOf(st, l);
            if (i(o, "status") != 1 || (!farmerId.isEmpty() && !farmerId.equals(s(l, "farmerId")))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("orderDetailId", s(l, "id"));
            r.addProperty("goodsName", s(l, "goodsName"));
            r.addProperty("orderNo", s(o, "orderNo"));
            r.addProperty("amount", money(lineAmount(st, l)));
            r.addProperty("payTime", s(o, "payTime"));
            r.addProperty("status", lineStatus(st, l));
            r.addProperty("saleType", i(l, "saleType"));
            out.add(0, r);
        }
        return out;
    }
}
