/*
 * Chat SDK stand-in (com.hyphenate.chat): the client of the chat service. The service runs in this
 * process; what a chat server would own (accounts, groups and their members) is asked of the shop's
 * replacement server over HTTP at HostConfig.HOST (paths chat/login, chat/groups, chat/group of
 * stubs/shopserver/ChatHandlers), while the messages and conversations stay on this device, as a
 * phone keeps them (EMChatManager). Login takes the member's uid and the chat password member/login
 * gave (pwd) or the member's login password (password); the server checks it.
 * pushGroupText stands for the chat server pushing a text that another member sent into a group; the
 * server in this process pushes a group it adds the logged-in member to (ShopServer.groupJoined).
 */
package com.hyphenate.chat;

import android.content.Context;

import com.brarono.ebusiness.api.HostConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import shopserver.ShopServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    static final Gson GSON = new Gson();

    private EMChatManager chatManager = new EMChatManager();
    private EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String user, password;

    private EMClient() {
        ShopServer.groupJoined.add((uid, group) -> {
            if (uid.equals(user)) groupManager.add(GSON.fromJson(group, EMGroup.class));
        });
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the app's context; the same app may call it again (EaseUI.init calls it too). Another app
     * object is a new start of the app's process: it starts with no login, listeners or messages.
     */
    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != this.context) {
            chatManager = new EMChatManager();
            groupManager = new EMGroupManager();
            connectionListeners.clear();
            user = password = null;
        }
        this.context = app;
    }

    public Context getContext() {
        return context;
    }

    /** Asks the server for the account on a worker thread; the callback runs there. */
    public void login(final String uid, final String pwd, final EMCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonObject account = new JsonObject();
                account.addProperty("uid", uid);
                account.addProperty("pwd", pwd);
                try {
                    call("chat/login", account);
                } catch (HyphenateException e) {
                    callBack.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
                groupManager.clear();
                password = pwd;
                user = uid;
                for (EMConnectionListener l : connectionListeners) l.onConnected();
                callBack.onSuccess();
            }
        }, "chat-login").start();
    }

    public void logout(boolean unbindToken) {
        user = null;
        password = null;
        groupManager.clear();
    }

    public boolean isConnected() {
        return user != null;
    }

    public String getCurrentUser() {
        return user;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Delivers to this device a text that member fromUid sent into group groupId, as if the chat
     * server pushed it: the group's conversation gains it as unread and the message listeners get
     * onMessageReceived on the main thread. The membership is asked of the server first (this call
     * blocks on it, so it must not run inside a server handler). Answers false, delivering nothing,
     * when nobody is logged in here, or the sender is the logged-in member, or the logged-in member
     * or the sender is not in the group.
     */
    public static boolean pushGroupText(String fromUid, String groupId, String text) {
        EMClient c = INSTANCE;
        if (!c.isConnected() || fromUid.equals(c.user)) return false;
        c.groupManager.loadAllGroups();
        EMGroup group = c.groupManager.getGroup(groupId);
        if (group == null || !group.members.contains(fromUid)) return false;
        c.chatManager.receive(EMMessage.received(fromUid, groupId, text));
        return true;
    }

    /** One request to the server's chat paths, signed with the logged-in account unless data has one. */
    JsonElement call(String path, JsonObject data) throws HyphenateException {
        if (!data.has("uid")) {
            if (user == null) throw new HyphenateException(201, "未登录聊天服务器");
            data.addProperty("uid", user);
            data.addProperty("pwd", password);
        }
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        Answer answer;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(HostConfig.HOST + "/" + path).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(envelope.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                answer = GSON.fromJson(in, Answer.class);
            }
        } catch (Exception e) {
            throw new HyphenateException(2, "网络错误：" + e.getMessage());
        }
        if (!"0".equals(answer.code)) throw new HyphenateException(answer.code.matches("\\d+") ? Integer.parseInt(answer.code) : 1, answer.msg);
        return answer.data;
    }

    private static final class Answer {
        String code = "", msg;
        JsonElement data;
    }
}
