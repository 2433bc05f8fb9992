/*
 * Replacement shop server (stubs/shopserver), goods and cart: home categories, goods lists and detail
 * (GoodsBean: listPic, decription and story as JSON strings), comments, favourites (toggle), share URL,
 * growth records and their praises, goods by traced goods number, love goods of farmers who cannot work,
 * cities (A-Z by first letter, as the city list shows them); the cart (add merges by goods, +1/-1
 * within 1..99, delete; rows grouped by farmer).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Store.d;
import static shopserver.Store.find;
import static shopserver.Store.i;
import static shopserver.Store.need;
import static shopserver.Store.s;
import static shopserver.Store.where;

final class GoodsHandlers {

    static void register(Map<String, ShopServer.Handler> r) {
        r.put("goods/cats", (st, d) -> st.categories);
        r.put("goods/cities", GoodsHandlers::cities);
        r.put("goods/list", GoodsHandlers::list);
        r.put("goods/detail", GoodsHandlers::detail);
        r.put("goods/goodscomments", GoodsHandlers::comments);
        r.put("goods/collect", GoodsHandlers::collect);
        r.put("goods/collectlist", GoodsHandlers::collectList);
        r.put("goods/shareurl", (st, d) -> shareUrl(st, "goods/" + st.goods(need(d, "gid")).get("goodsId").getAsString()));
        r.put("goods/listgrow", GoodsHandlers::growRecords);
        r.put("goods/comment", GoodsHandlers::praise);
        r.put("goods/goodsdetail", GoodsHandlers::byGoodsNo);
        r.put("goods/nowork/list", GoodsHandlers::loveGoods);
        r.put("goods/bucket", GoodsHandlers::bucket);
        r.put("goods/addbucket", GoodsHandlers::addBucket);
        r.put("goods/updatebucket", GoodsHandlers::updateBucket);
        r.put("goods/delbucket", GoodsHandlers::delBucket);
    }

    static JsonObject shareUrl(Store st, String what) {
        JsonObject o = new JsonObject();
        o.addProperty("url", st.baseUrl + "/share/" + what);
        return o;
    }

    static List<JsonObject> cities(Store st, JsonObject d) {
        List<JsonObject> out = new ArrayList<>(st.cities);
        out.sort(Comparator.comparing(c -> s(c, "firstchar")));
        return out;
    }

    /** A goods row as lists show it (GoodsItemSim, FavBean names). */
    static JsonObject item(Store st, JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", s(g, "goodsId"));
        o.addProperty("name", s(g, "goodsName"));
        o.addProperty("logo", s(g, "goodsLogo"));
        o.addProperty("cur_price", s(g, "curPrice"));
        o.addProperty("unit", s(g, "unit"));
        o.addProperty("sale_type", i(g, "saleType"));
        o.addProperty("number", i(g, "number"));
        o.addProperty("advTitle", s(g, "advTitle"));
        o.addProperty("farmer_name", s(find(st.farmers, "farmerId", s(g, "farmerId")), "farmerName"));
        return o;
    }

    /** gcat (category), cid (city id, "" = all), pi, ps: goods on shelf. */
    static Object list(Store st, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods) {
            if (i(g, "status") != 1) continue;
            if (!s(d, "gcat").isEmpty() && !s(d, "gcat").equals(s(g, "cid"))) continue;
            if (!s(d, "cid").isEmpty() && !s(d, "cid").equals(s(g, "cityId"))) continue;
            out.add(item(st, g));
        }
        return Store.page(out, s(d, "pi"), s(d, "ps"), 30);
    }

    /** A comment as the goods screens show it. */
    static JsonObject comment(Store st, JsonObject c) {
        JsonObject m = find(st.members, "memberId", s(c, "memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("memberId", s(c, "memberId"));
        o.addProperty("nickName", s(m, "nickName"));
        o.addProperty("headPic", s(m, "headPic"));
        o.addProperty("score", s(c, "score"));
        o.addProperty("comment", s(c, "comment"));
        o.add("urls", c.get("urls"));
        o.addProperty("dt", s(c, "dt"));
        return o;
    }

    static List<JsonObject> goodsComments(Store st, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where(st.comments, "goodsId", goodsId)) out.add(0, comment(st, c));
        return out;
    }

    /** goodsId, memberId (when logged in). */
    static Object detail(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject g = st.goods(need(d, "goodsId"));
        JsonObject f = st.farmer(s(g, "farmerId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goodsId", "goodsName", "goodsLogo", "curPrice", "unit", "endTime", "growDays",
                "startTime", "farmerId", "remark"}) {
            o.addProperty(k, s(g, k));
        }
        for (String k : new String[]{"number", "status", "saleType", "goodsTypeId", "sourceType", "postFee"}) {
            o.addProperty(k, i(g, k));
        }
        o.addProperty("farmerName", s(f, "farmerName"));
        o.addProperty("farmerLogo", s(f, "logo"));
        o.addProperty("farmerType", i(f, "farmerType"));
        o.addProperty("familyAmount", s(f, "familyAmount"));
        o.addProperty("income", s(f, "income"));
        o.addProperty("isCollection", st.favourites.contains(s(d, "memberId") + "|" + s(g, "goodsId")) ? "1" : "0");
        o.add("broad", g.get("broad"));
        List<JsonObject> comments = goodsComments(st, s(g, "goodsId"));
        JsonArray top = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(3, comments.size()))) top.add(c);
        o.add("comments", top);
        o.addProperty("commentsCount", String.valueOf(comments.size()));
        o.addProperty("decription", g.get("description").toString());
        o.addProperty("listPic", g.get("pics").toString());
        o.addProperty("story", g.get("story").toString());
        return o;
    }

    /** mid, gid, pi, ps. */
    static Object comments(Store st, JsonObject d) throws ShopServer.Fail {
        return Store.page(goodsComments(st, s(st.goods(need(d, "gid")), "goodsId")), s(d, "pi"), s(d, "ps"), 30);
    }

    /** gid, mid: toggles the favourite. */
    static Object collect(Store st, JsonObject d) throws ShopServer.Fail {
        String key = s(st.member(s(d, "mid")), "memberId") + "|" + s(st.goods(need(d, "gid")), "goodsId");
        if (st.favourites.remove(key)) return new ShopServer.Reply("0", "取消成功");
        st.favourites.add(key);
        return new ShopServer.Reply("1", "收藏成功");
    }

    static Object collectList(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "mid")), "memberId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods) if (st.favourites.contains(mid + "|" + s(g, "goodsId"))) out.add(item(st, g));
        return out;
    }

    /** goodsId: growth records (ReportBean). */
    static Object growRecords(Store st, JsonObject d) throws ShopServer.Fail {
        String goodsId = s(st.goods(need(d, "goodsId")), "goodsId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : where(st.growRecords, "goodsId", goodsId)) out.add(0, r.deepCopy());
        return out;
    }

    /** commentType "0" (praise), memberId, growRecordId: one praise per member. */
    static Object praise(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "memberId")), "memberId");
        JsonObject r = find(st.growRecords, "growRecordId", need(d, "growRecordId"));
        if (r == null) throw new ShopServer.Fail(1, "记录不存在");
        if (!st.praises.add(mid + "|" + s(r, "growRecordId"))) throw new ShopServer.Fail(1, "您已经赞过了");
        r.addProperty("praiseCount", i(r, "praiseCount") + 1);
        return new ShopServer.Reply(null, "点赞成功");
    }

    /** The goods a traced goods number belongs to (a seed number or one given to an order line). */
    static JsonObject goodsOfNo(Store st, String no) throws ShopServer.Fail {
        String lineId = st.goodsNos.get(no);
        if (lineId != null) return st.goods(s(st.byId(lineId, "D"), "goodsId"));
        for (JsonObject g : st.goods) {
            for (JsonElement e : g.getAsJsonArray("goodsNos")) if (e.getAsString().equals(no)) return g;
        }
        throw new ShopServer.Fail(1, "未找到该商品编号");
    }

    /** goodsNo: ScanGoodsBean. */
    static Object byGoodsNo(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject g = goodsOfNo(st, need(d, "goodsNo"));
        JsonObject f = st.farmer(s(g, "farmerId"));
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", s(g, "goodsId"));
        o.addProperty("goodsName", s(g, "goodsName"));
        o.addProperty("goodsType", i(g, "saleType"));
        o.addProperty("story", g.get("story").toString());
        o.addProperty("farmerName", s(f, "farmerName"));
        o.addProperty("farmerAddr", s(f, "detailAddr"));
        o.addProperty("bdName", s(f, "bdName"));
        o.addProperty("growDays", s(g, "growDays"));
        o.addProperty("startDate", s(g, "startTime"));
        o.add("listAgent", g.get("trace").deepCopy());
        o.add("listCertPic", g.get("certs").deepCopy());
        o.add("listGoodsPic", g.get("pics").deepCopy());
        return o;
    }

    /** farmerId or fId (optional), pi/page, ps/rows: goods of farmers who cannot work (FarmGoodsBean). */
    static Object loveGoods(Store st, JsonObject d) {
        String farmerId = Store.any(d, "farmerId", "fId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods) {
            if (i(g, "nowork") != 1 || i(g, "status") != 1) continue;
            if (!farmerId.isEmpty() && !farmerId.equals(s(g, "farmerId"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"goodsId", "goodsName", "goodsLogo", "curPrice", "unit", "farmerId"}) o.addProperty(k, s(g, k));
            o.addProperty("number", i(g, "number"));
            o.addProperty("saleType", i(g, "saleType"));
            o.addProperty("farmerName", s(find(st.farmers, "farmerId", s(g, "farmerId")), "farmerName"));
            out.add(o);
        }
        return Store.page(out, Store.any(d, "pi", "page"), Store.any(d, "ps", "rows"), 30);
    }

    // ---- cart ----

    /** mid: the member's cart rows, grouped by farmer (ShoppingCartBean). */
    static Object bucket(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "mid")), "memberId");
        List<JsonObject> rows = where(st.carts, "memberId", mid);
        Collections.sort(rows, Comparator.comparingInt(c -> Integer.parseInt(s(find(st.goods, "goodsId", s(c, "goodsId")), "farmerId"))));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject g = st.goods(s(c, "goodsId"));
            JsonObject f = st.farmer(s(g, "farmerId"));
            JsonObject o = new JsonObject();
            o.addProperty("bid", s(c, "bid"));
            o.addProperty("goods_id", s(g, "goodsId"));
            o.addProperty("name", s(g, "goodsName"));
            o.addProperty("advTitle", s(g, "advTitle"));
            o.addProperty("logo", s(g, "goodsLogo"));
            o.addProperty("cur_price", d(g, "curPrice"));
            o.addProperty("number", i(c, "number"));
            o.addProperty("unit", s(g, "unit"));
            o.addProperty("status", i(g, "status") == 1 && i(g, "number") > 0 ? 1 : 0);
            o.addProperty("sale_type", i(g, "saleType"));
            o.addProperty("farmer_id", i(f, "farmerId"));
            o.addProperty("farmer_name", s(f, "farmerName"));
            o.addProperty("postFee", String.valueOf(i(g, "postFee")));
            o.addProperty("remark", s(g, "remark"));
            o.addProperty("isCheck", 0);
            o.addProperty("total", Store.money(d(g, "curPrice") * i(c, "number")));
            o.addProperty("addTime", s(c, "addTime"));
            out.add(o);
        }
        return out;
    }

    /** gid, mid, number: adds to the row of the same goods if there is one. */
    static Object addBucket(Store st, JsonObject d) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "mid")), "memberId");
        JsonObject g = st.goods(need(d, "gid"));
        if (i(g, "status") != 1) throw new ShopServer.Fail(1, "商品已下架");
        int n = Math.max(1, i(d, "number"));
        JsonObject row = null;
        for (JsonObject c : where(st.carts, "memberId", mid)) if (s(c, "goodsId").equals(s(g, "goodsId"))) row = c;
        int total = n + (row == null ? 0 : i(row, "number"));
        if (total > i(g, "number")) throw new ShopServer.Fail(1, "库存不足");
        if (total > 99) throw new ShopServer.Fail(1, "单件商品最多购买99件");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("bid", st.nextId("B"));
            row.addProperty("memberId", mid);
            row.addProperty("goodsId", s(g, "goodsId"));
            row.addProperty("addTime", Store.now());
            st.carts.add(row);
        }
        row.addProperty("number", total);
        return new ShopServer.Reply(null, "添加成功");
    }

    static JsonObject cartRow(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject row = find(st.carts, "bid", need(d, "bid"));
        if (row == null) throw new ShopServer.Fail(1, "购物车中没有该商品");
        return row;
    }

    /** bid, numbeer (sic): a change of +1 or -1, keeping the number within 1..99 and a raise within the stock. */
    static Object updateBucket(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject row = cartRow(st, d);
        int step = i(d, d.has("numbeer") ? "numbeer" : "number"), n = i(row, "number") + step;
        if (step > 0 && n > i(st.goods(s(row, "goodsId")), "number")) throw new ShopServer.Fail(1, "库存不足");
        if (n < 1 || n > 99) throw new ShopServer.Fail(1, "数量须在1到99之间");
        row.addProperty("number", n);
        return new ShopServer.Reply(null, "操作成功");
    }

    static Object delBucket(Store st, JsonObject d) throws ShopServer.Fail {
        st.carts.remove(cartRow(st, d));
        return new ShopServer.Reply(null, "删除成功");
    }
}
