/*
 * Replacement shop server (stubs/shopserver), members: login (md5 password or third-party uid),
 * SMS codes (returned in data and msg, never sent), register, password change/reset, nickname and head
 * picture, chat group members and joining a farmer's group.
 * Codes: 1 refused (message shown), 2 reset-password refusal (the code FindPasswordActivity shows),
 * 3 wrong old password (ChangePasswordActivity).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

import static shopserver.Store.find;
import static shopserver.Store.need;
import static shopserver.Store.s;

final class MemberHandlers {

    private static final Random RANDOM = new Random();

    static void register(Map<String, ShopServer.Handler> r) {
        r.put("member/login", MemberHandlers::login);
        r.put("member/sendverificationcode", MemberHandlers::sendCode);
        r.put("member/register", MemberHandlers::registerMember);
        r.put("member/updateloginpwd", MemberHandlers::updatePassword);
        r.put("shop/EditPassword", MemberHandlers::editPassword);
        r.put("member/updatememberinfo", MemberHandlers::updateInfo);
        r.put("member/getgroupsusersinfo", MemberHandlers::groupMembers);
        r.put("member/joingroups", MemberHandlers::joinGroups);
    }

    /** The SignInfo the app stores: chat uid/pwd, member fields and the md5 password echoed back. */
    static JsonObject signInfo(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uid", "pwd", "memberId", "mobile", "password", "nickName", "realName", "headPic", "utype"}) {
            o.addProperty(k, s(m, k));
        }
        return o;
    }

    static Object login(Store st, JsonObject d) throws ShopServer.Fail {
        String mobile = s(d, "mobile").trim();
        if (!mobile.isEmpty()) {
            JsonObject m = find(st.members, "mobile", mobile);
            if (m == null) throw new ShopServer.Fail(1, "该手机号未注册");
            if (!s(m, "password").equalsIgnoreCase(s(d, "password"))) throw new ShopServer.Fail(1, "密码错误");
            return new ShopServer.Reply(signInfo(m), "登录成功");
        }
        String uid = need(d, "uid");
        String utype = s(d, "utype");
        for (JsonObject m : st.members) {
            boolean platformAccount = utype.equals(s(m, "utype")) && uid.equals(s(m, "openId"));
            // the app's auto-login re-sends the chat uid it was given in place of the platform uid
            boolean chatUid = !s(m, "openId").isEmpty() && uid.equalsIgnoreCase(s(m, "uid"));
            if (platformAccount || chatUid) {
                return new ShopServer.Reply(signInfo(m), "登录成功");
            }
        }
        JsonObject m = new JsonObject();
        String id = Store.nextNumber(st.members, "memberId");
        m.addProperty("memberId", id);
        m.addProperty("mobile", "");
        m.addProperty("password", "");
        m.addProperty("nickName", s(d, "nickname").isEmpty() ? "用户" + id : s(d, "nickname"));
        m.addProperty("realName", "");
        m.addProperty("headPic", s(d, "headpic"));
        m.addProperty("utype", utype);
        m.addProperty("openId", uid);
        m.addProperty("uid", "USER" + id);
        m.addProperty("pwd", chatPassword(id));
        m.addProperty("balance", 0.0);
        st.members.add(m);
        return new ShopServer.Reply(signInfo(m), "登录成功");
    }

    private static String chatPassword(String seed) {
        return "chat" + Integer.toHexString((seed + "shop").hashCode());
    }

    private static String mobile(JsonObject d, int code) throws ShopServer.Fail {
        String mobile = s(d, "mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail(code, "请输入正确的手机号");
        return mobile;
    }

    static Object sendCode(Store st, JsonObject d) throws ShopServer.Fail {
        String mobile = mobile(d, 1);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(mobile, code);
        return new ShopServer.Reply(code, "验证码已发送：" + code);
    }

    private static void checkCode(Store st, String mobile, JsonObject d, int code) throws ShopServer.Fail {
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(s(d, "verificationCode").trim())) throw new ShopServer.Fail(code, "验证码错误");
        st.smsCodes.remove(mobile);
    }

    static Object registerMember(Store st, JsonObject d) throws ShopServer.Fail {
        String mobile = mobile(d, 1);
        if (find(st.members, "mobile", mobile) != null) throw new ShopServer.Fail(1, "该手机号已注册");
        String password = need(d, "password");
        checkCode(st, mobile, d, 1);
        JsonObject m = new JsonObject();
        String id = Store.nextNumber(st.members, "memberId");
        m.addProperty("memberId", id);
        m.addProperty("mobile", mobile);
        m.addProperty("password", password.toLowerCase());
        m.addProperty("nickName", "用户" + mobile.substring(7));
        m.addProperty("realName", "");
        m.addProperty("headPic", "");
        m.addProperty("utype", "0");
        m.addProperty("uid", "U" + mobile);
        m.addProperty("pwd", chatPassword(mobile));
        m.addProperty("balance", 0.0);
        st.members.add(m);
        return new ShopServer.Reply(id, "注册成功");
    }

    /** type "1": change (mobile, password = old md5, newPassword); type "0": reset (mobile, verificationCode, newPassword). */
    static Object updatePassword(Store st, JsonObject d) throws ShopServer.Fail {
        boolean reset = "0".equals(s(d, "type"));
        int code = reset ? 2 : 1;
        String mobile = mobile(d, code);
        JsonObject m = find(st.members, "mobile", mobile);
        if (m == null) throw new ShopServer.Fail(code, "该手机号未注册");
        String newPassword = s(d, "newPassword").trim();
        if (newPassword.isEmpty()) throw new ShopServer.Fail(code, "请输入新密码");
        if (reset) {
            checkCode(st, mobile, d, 2);
        } else if (!s(m, "password").equalsIgnoreCase(s(d, "password"))) {
            throw new ShopServer.Fail(3, "原始密码不正确");
        }
        m.addProperty("password", newPassword.toLowerCase());
        return new ShopServer.Reply(null, reset ? "密码已重置" : "密码修改成功");
    }

    /** The older form of the change (no screen uses it): userid, mobile, password, new_password. */
    static Object editPassword(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject m = find(st.members, "memberId", s(d, "userid"));
        if (m == null) m = find(st.members, "mobile", s(d, "mobile"));
        if (m == null) throw new ShopServer.Fail(1, "用户不存在");
        if (!s(m, "password").equalsIgnoreCase(s(d, "password"))) throw new ShopServer.Fail(3, "原始密码不正确");
        m.addProperty("password", need(d, "new_password").toLowerCase());
        return new ShopServer.Reply(null, "密码修改成功");
    }

    /** mid with nickname and/or headpic: only the keys present change. */
    static Object updateInfo(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject m = st.member(s(d, "mid"));
        if (d.has("nickname")) {
            String nick = s(d, "nickname").trim();
            if (nick.isEmpty()) throw new ShopServer.Fail(1, "昵称不能为空");
            m.addProperty("nickName", nick);
        }
        if (d.has("headpic")) {
            String pic = s(d, "headpic");
            // a full URL of this server is kept as its relative path
            m.addProperty("headPic", pic.startsWith(st.baseUrl + "/") ? pic.substring(st.baseUrl.length() + 1) : pic);
        }
        return new ShopServer.Reply(null, "修改成功");
    }

    static JsonObject groupFarmer(Store st, String groupId) throws ShopServer.Fail {
        for (JsonObject f : st.farmers) if (s(f, "groupsId").equalsIgnoreCase(groupId)) return f;
        throw new ShopServer.Fail(1, "群组不存在");
    }

    /** groupid: the farmer (owner) and the members who joined, uid in upper case. */
    static Object groupMembers(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject f = groupFarmer(st, need(d, "groupid"));
        List<JsonObject> out = new ArrayList<>();
        JsonObject owner = new JsonObject();
        owner.addProperty("uid", s(f, "owner").toUpperCase());
        owner.addProperty("memberId", "");
        owner.addProperty("nickName", s(f, "farmerName"));
        owner.addProperty("headPic", s(f, "logo"));
        owner.addProperty("groupsGmtCreate", "2024-01-01 00:00:00");
        out.add(owner);
        for (JsonElement e : f.getAsJsonArray("groupMembers")) {
            JsonObject m = find(st.members, "memberId", e.getAsString());
            if (m == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", s(m, "uid").toUpperCase());
            o.addProperty("memberId", s(m, "memberId"));
            o.addProperty("nickName", s(m, "nickName"));
            o.addProperty("headPic", s(m, "headPic"));
            String joined = s(f.getAsJsonObject("joinedAt"), s(m, "memberId"));
            o.addProperty("groupsGmtCreate", joined.isEmpty() ? "2024-01-01 00:00:00" : joined);
            out.add(o);
        }
        return out;
    }

    /** Adds a member to a farmer's group; idempotent. */
    static void join(Store st, JsonObject member, JsonObject farmer) {
        JsonArray list = farmer.getAsJsonArray("groupMembers");
        for (JsonElement e : list) if (e.getAsString().equals(s(member, "memberId"))) return;
        list.add(s(member, "memberId"));
        if (!farmer.has("joinedAt")) farmer.add("joinedAt", new JsonObject());
        farmer.getAsJsonObject("joinedAt").addProperty(s(member, "memberId"), Store.now());
        for (BiConsumer<String, JsonObject> l : ShopServer.groupJoined) l.accept(s(member, "uid"), ChatHandlers.view(st, farmer));
    }

    /**
     * memberId with farmerId (or fId), or with orderId and farmerId "0" (the groups of the order's
     * farmers); answers the group id that was joined.
     */
    static Object joinGroups(Store st, JsonObject d) throws ShopServer.Fail {
        JsonObject m = st.member(s(d, "memberId"));
        String farmerId = Store.any(d, "farmerId", "fId");
        List<JsonObject> farmers = new ArrayList<>();
        if (!farmerId.isEmpty() && !farmerId.equals("0")) {
            farmers.add(st.farmer(farmerId));
        } else {
            JsonObject order = st.byId(need(d, "orderId"), "O");
            for (String fid : OrderHandlers.orderFarmers(st, order)) farmers.add(st.farmer(fid));
        }
        if (farmers.isEmpty()) throw new ShopServer.Fail(1, "没有可加入的群组");
        for (JsonObject f : farmers) join(st, m, f);
        return new ShopServer.Reply(s(farmers.get(0), "groupsId"), "已加入亲友团");
    }
}
