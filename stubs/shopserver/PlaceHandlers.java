/*
 * Replacement shop server (stubs/shopserver), addresses and places: a member's delivery addresses
 * (add, update; at most one default, addrStatus 1), villages (/address/listarea) and recommended
 * counties (/address/recommendcountylist).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Store.find;
import static shopserver.Store.need;
import static shopserver.Store.s;
import static shopserver.Store.where;

final class PlaceHandlers {

    static void register(Map<String, ShopServer.Handler> r) {
        r.put("address/listreceiveraddr", PlaceHandlers::list);
        r.put("address/addreceiveraddr", (st, d) -> save(st, d, null));
        r.put("address/updatereceiveraddr", (st, d) -> save(st, d, need(d, "addressId")));
        r.put("address/listarea", (st, d) -> st.villages);
        r.put("address/recommendcountylist", PlaceHandlers::counties);
    }

    static Object list(Store st, JsonObject d) throws ShopServer.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : where(st.addresses, "memberId", s(st.member(s(d, "memberId")), "memberId"))) {
            JsonObject o = a.deepCopy();
            o.remove("memberId");
            o.addProperty("addressName", s(a, "selectAddr"));
            out.add(o);
        }
        return out;
    }

    /** The address of a member (for orders and pick-ups), or a refusal. */
    static JsonObject address(Store st, String memberId, String addressId) throws ShopServer.Fail {
        JsonObject a = find(st.addresses, "addressId", addressId);
        if (a == null || !s(a, "memberId").equals(memberId)) throw new ShopServer.Fail(1, "请选择收货地址");
        return a;
    }

    /** memberId, consigneeName, consigneeMobile, addrStatus ("1" = default), selectAddr, detailAddr [, addressId]. */
    static Object save(Store st, JsonObject d, String addressId) throws ShopServer.Fail {
        String mid = s(st.member(s(d, "memberId")), "memberId");
        if (s(d, "consigneeName").trim().isEmpty()) throw new ShopServer.Fail(1, "请填写收货人");
        if (!s(d, "consigneeMobile").trim().matches("1\\d{10}")) throw new ShopServer.Fail(1, "请填写正确的手机号");
        if (s(d, "selectAddr").trim().isEmpty() || s(d, "detailAddr").trim().isEmpty()) throw new ShopServer.Fail(1, "请填写完整地址");
        JsonObject a = addressId == null ? new JsonObject() : address(st, mid, addressId);
        if (addressId == null) {
            a.addProperty("addressId", Store.nextNumber(st.addresses, "addressId"));
            a.addProperty("memberId", mid);
            st.addresses.add(a);
        }
        boolean isDefault = "1".equals(s(d, "addrStatus"));
        if (isDefault) for (JsonObject o : where(st.addresses, "memberId", mid)) o.addProperty("addrStatus", 0);
        a.addProperty("consigneeName", s(d, "consigneeName").trim());
        a.addProperty("consigneeMobile", s(d, "consigneeMobile").trim());
        a.addProperty("addrStatus", isDefault ? 1 : 0);
        a.addProperty("selectAddr", s(d, "selectAddr").trim());
        a.addProperty("detailAddr", s(d, "detailAddr").trim());
        return new ShopServer.Reply(null, addressId == null ? "添加成功" : "修改成功");
    }

    static Object counties(Store st, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.counties) {
            JsonObject o = c.deepCopy();
            o.addProperty("isSelect", 0);
            out.add(o);
        }
        return out;
    }
}
