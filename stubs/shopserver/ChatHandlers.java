/*
 * Replacement shop server (stubs/shopserver), the chat service's side, for the chat SDK stand-in
 * (com.hyphenate.chat.EMClient) in the app: the chat account and the chat groups. A farmer's group
 * (groupsId) has the farmer's owner uid, the members who joined (groupMembers, as
 * member/getgroupsusersinfo lists them), and here its name, admins, blocked uids and announcement,
 * kept on the farmer's record, so every login and member/getgroupsusersinfo see the same state.
 * Every request carries the chat account {uid, pwd}: the uid member/login gave and either the chat
 * password it gave (pwd) or the member's md5 login password (password), which SplashActivity passes.
 * chat/login: checks the account. chat/groups: the member's groups. chat/group {groupId, op,
 * target, value}: op get; leave (not the owner); name, announcement (owner or admin); addAdmin,
 * removeAdmin (owner); block, remove (owner, or an admin on a plain member). Answers the group (none after leave).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Store.find;
import static shopserver.Store.need;
import static shopserver.Store.s;

final class ChatHandlers {

    static void register(Map<String, ShopServer.Handler> r) {
        r.put("chat/login", (st, d) -> new ShopServer.Reply(s(account(st, d), "uid"), "登录成功"));
        r.put("chat/groups", ChatHandlers::groups);
        r.put("chat/group", ChatHandlers::group);
    }

    /** The member whose chat uid and password the request carries. */
    static JsonObject account(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject m = find(st.members, "uid", need(d, "uid"));
        String pwd = s(d, "pwd");
        if (m == null || pwd.isEmpty() || !(pwd.equals(s(m, "pwd")) || pwd.equalsIgnoreCase(s(m, "password")))) {
            throw new ShopServer.Fail(1, "用户名或密码错误");
        }
        return m;
    }

    /** The group's uids: the owner first, then the members who joined. */
    static List<String> uids(Store st, JsonObject farmer) {
        List<String> out = new ArrayList<>();
        out.add(s(farmer, "owner"));
        for (JsonElement e : farmer.getAsJsonArray("groupMembers")) {
            JsonObject m = find(st.members, "memberId", e.getAsString());
            if (m != null) out.add(s(m, "uid"));
        }
        return out;
    }

    static JsonArray list(JsonObject farmer, String key) {
        if (!farmer.has(key)) farmer.add(key, new JsonArray());
        return farmer.getAsJsonArray(key);
    }

    static JsonObject view(Store st, JsonObject farmer) {
        JsonObject g = new JsonObject();
        g.addProperty("groupId", s(farmer, "groupsId"));
        String name = s(farmer, "groupName");
        g.addProperty("groupName", name.isEmpty() ? s(farmer, "farmerName") + "的亲友团" : name);
        g.addProperty("owner", s(farmer, "owner"));
        g.add("members", Store.strings(uids(st, farmer)));
        g.add("admins", list(farmer, "admins").deepCopy());
        g.add("blocked", list(farmer, "blocked").deepCopy());
        g.addProperty("announcement", s(farmer, "announcement"));
        return g;
    }

    static Object groups(Store st, JsonObject d) throws ShopServer.Fail {
        String uid = s(account(st, d), "uid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.farmers) if (uids(st, f).contains(uid)) out.add(view(st, f));
        return out;
    }

    static Object group(Store st, JsonObject d) throws ShopServer.Fail {
        String uid = s(account(st, d), "uid");
        JsonObject f = MemberHandlers.groupFarmer(st, need(d, "groupId"));
        List<String> uids = uids(st, f);
        if (!uids.contains(uid)) throw new ShopServer.Fail(1, "你不在该群组中");
        String op = s(d, "op"), target = s(d, "target");
        boolean owner = uid.equals(s(f, "owner"));
        JsonArray admins = list(f, "admins");
        if (op.equals("get")) return view(st, f);
        if (op.equals("leave")) {
            if (owner) throw new ShopServer.Fail(1, "群主不能退出群组");
            drop(st, f, uid);
            return new ShopServer.Reply(null, "已退出群组");
        }
        if (!owner && !admins.contains(new JsonPrimitive(uid))) throw new ShopServer.Fail(1, "只有群主或管理员可以操作");
        if (op.equals("name")) {
            f.addProperty("groupName", need(d, "value"));
            return view(st, f);
        }
        if (op.equals("announcement")) {
            f.addProperty("announcement", s(d, "value"));
            return view(st, f);
        }
        if (!uids.contains(target) || target.equals(s(f, "owner"))) throw new ShopServer.Fail(1, "该用户不是群组成员");
        if (!owner && (op.endsWith("Admin") || admins.contains(new JsonPrimitive(target)))) {
            throw new ShopServer.Fail(1, "只有群主可以操作");
        }
        switch (op) {
            case "addAdmin":
                if (!admins.contains(new JsonPrimitive(target))) admins.add(target);
                break;
            case "removeAdmin":
                admins.remove(new JsonPrimitive(target));
                break;
            case "block":
                list(f, "blocked").add(target);
                drop(st, f, target);
                break;
            case "remove":
                drop(st, f, target);
                break;
            default:
                throw new ShopServer.Fail(1, "无此操作：" + op);
        }
        return view(st, f);
    }

    /** Takes a member (not the owner) out of the group and its admins. */
    static void drop(Store st, JsonObject farmer, String uid) {
        JsonObject m = find(st.members, "uid", uid);
        farmer.getAsJsonArray("groupMembers").remove(new JsonPrimitive(s(m, "memberId")));
        list(farmer, "admins").remove(new JsonPrimitive(uid));
    }
}
