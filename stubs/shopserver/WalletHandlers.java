/*
 * Replacement shop server (stubs/shopserver), wallet, farmers and messages: wallet balance, charge by
 * card (each card once), the farmer list (a page of FarmersBean: rows, total) and detail, help-poor
 * broadcasts, the buyers of a farmer, and system messages (general ones and the member's own).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

final class WalletHandlers {

    static void register(Map<String, ShopServer.Handler> r) {
        r.put("purse/balance", WalletHandlers::balance);
        r.put("purse/cardcharge", WalletHandlers::cardCharge);
        r.put("user/farmer/list", WalletHandlers::farmerList);
        r.put("user/farmer/detail", (st, d) -> farmer(st, st.farmer(Store.any(d, "farmerId", "fId", "farmerid")), d));
        r.put("user/farmer/broadcastlist", (st, d) -> st.broadcasts);
        r.put("user/farmer/saleassistrecord", WalletHandlers::buyers);
        r.put("plat/sysmsg", WalletHandlers::messages);
    }

    static Object balance(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject out = new JsonObject();
        out.addProperty("balance", d(st.member(s(d, "memberId")), "balance"));
        return out;
    }

    /** mid, pwd (the card code): adds the card's value once. */
    static Object cardCharge(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject m = st.member(s(d, "mid"));
        JsonObject card = find(st.cards, "pwd", need(d, "pwd"));
        if (card == null) throw new ShopServer.Fail(1, "卡密不正确");
        if (!st.usedCards.add(s(card, "pwd"))) throw new ShopServer.Fail(1, "该卡已使用");
        m.addProperty("balance", Math.round((d(m, "balance") + d(card, "value")) * 100) / 100.0);
        return new ShopServer.Reply(money(d(m, "balance")), "充值成功，到账 " + money(d(card, "value")));
    }

    /** A farmer as FarmersBean (the list fields are JSON strings); memberId marks isAssist, lat/lng give distance. */
    static JsonObject farmer(Store st, JsonObject f, JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"groupsId", "title", "remark", "farmerId", "farmerName", "logo", "familyAmount",
                "income", "areaId", "detailAddr", "lng", "lat", "needAssistAmount"}) {
            o.addProperty(k, s(f, k));
        }
        o.addProperty("farmerType", i(f, "farmerType"));
        o.addProperty("listFarmerPic", f.get("pics").toString());
        o.addProperty("listFarmerLabel", f.get("labels").toString());
        o.addProperty("listPosters", f.get("posters").toString());
        int current = 0, future = 0, helps = 0;
        double helped = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject g : where(st.goods, "farmerId", s(f, "farmerId"))) {
            if (i(g, "status") != 1) continue;
            if (i(g, "saleType") == 1) current++;
            else future++;
            goods.add(GoodsHandlers.item(st, g));
        }
        boolean assisted = false;
        for (JsonObject order : where(st.orders, "farmerId", s(f, "farmerId"))) {
            if (i(order, "status") != 1) continue;
            helps++;
            helped += d(order, "total");
            assisted |= s(order, "memberId").equals(s(d, "memberId"));
        }
        o.addProperty("currentGoods", current);
        o.addProperty("futureGoods", future);
        o.addProperty("listGoods", goods.toString());
        o.addProperty("isAssist", assisted ? "1" : "0");
        o.addProperty("usedAssistCount", String.valueOf(helps));
        o.addProperty("usedAssistAmount", money(helped));
        String lat = s(d, "lat"), lng = s(d, "lng");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            double dy = (d(f, "lat") - d(d, "lat")) * 111.0;
            double dx = (d(f, "lng") - d(d, "lng")) * 111.0 * Math.cos(Math.toRadians(d(d, "lat")));
            o.addProperty("distance", String.format("%.1f", Math.sqrt(dx * dx + dy * dy)));
        } else {
            o.addProperty("distance", "");
        }
        return o;
    }

    /** page/pi, rows/ps, areaId (optional), farmerType (optional), memberId, lat, lng: ObjModeBean2 {rows, total}. */
    /** areaId is a county id (the farmer's areaId) or a village id (the village named in the farmer's address). */
    static boolean inArea(Store st, JsonObject f, String areaId) {
        JsonObject village = find(st.villages, "villageId", areaId);
        return village == null ? areaId.equals(s(f, "areaId")) : s(f, "detailAddr").contains(s(village, "villageName"));
    }

    static Object farmerList(Store st, JsonObject d) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject f : st.farmers) {
            if (!s(d, "areaId").isEmpty() && !inArea(st, f, s(d, "areaId"))) continue;
            if (!s(d, "farmerType").isEmpty() && !s(d, "farmerType").equals(s(f, "farmerType"))) continue;
            all.add(farmer(st, f, d));
        }
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject f : Store.page(all, Store.any(d, "page", "pi"), Store.any(d, "rows", "ps"), 20)) rows.add(f);
        out.add("rows", rows);
        out.addProperty("total", all.size());
        return out;
    }

    /** farmerId or fId: the members who bought from or helped the farmer (BuyUserBean, "memerId" sic). */
    static Object buyers(Store st, JsonObject d) throws ShopServer.Fail {
        String farmerId = s(st.farmer(Store.any(d, "farmerId", "fId")), "farmerId");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : st.orders) {
            if (i(o, "status") != 1) continue;
            if (farmerId.equals(s(o, "farmerId")) || OrderHandlers.orderFarmers(st, o).contains(farmerId)) ids.add(s(o, "memberId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("memerId", id);
            o.addProperty("headPic", s(find(st.members, "memberId", id), "headPic"));
            out.add(o);
        }
        return out;
    }

    /** mid: the general messages and the member's own, newest first. */
    static Object messages(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "mid")), "memberId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.messages) {
            if (!s(m, "memberId").isEmpty() && !s(m, "memberId").equals(mid)) continue;
            JsonObject o = m.deepCopy();
            o.remove("memberId");
            out.add(o);
        }
        out.sort((a, b) -> s(b, "dt").compareTo(s(a, "dt")));
        return out;
    }
}
