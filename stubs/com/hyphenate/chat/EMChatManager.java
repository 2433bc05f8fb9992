/*
 * Chat SDK stand-in (com.hyphenate.chat): the conversations and messages of this device, kept in
 * this process for each member who logged in here (a phone keeps them locally). sendMessage stores
 * the message in its conversation before it returns (no other member's phone runs in this process,
 * so it goes no further); a message that reaches this device (EMClient.pushGroupText) is stored as
 * unread and handed to the message listeners on the main thread.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** Member uid -> conversation id (the group id for a group) -> conversation. */
    private final Map<String, Map<String, EMConversation>> byMember = new HashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in member's conversation, or null (also for a null id). */
    public EMConversation getConversation(String id) {
        return getConversation(id, null, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (id == null || user == null) return null;
        Map<String, EMConversation> mine = byMember.get(user);
        if (mine == null) byMember.put(user, mine = new HashMap<>());
        EMConversation c = mine.get(id);
        if (c == null && createIfNotExists) mine.put(id, c = new EMConversation());
        return c;
    }

    /** The conversations live in this process, so they are loaded already. */
    public void loadAllConversations() {
    }

    public void sendMessage(EMMessage message) {
        message.from = EMClient.getInstance().getCurrentUser();
        EMConversation c = getConversation(message.getTo(), null, true);
        if (c != null) c.add(message, false);
    }

    /** The history is the one kept on this device (the server keeps none), so there is nothing to fetch. */
    public void fetchHistoryMessages(String id, EMConversation.EMConversationType type, int pageSize, String startMsgId) throws HyphenateException {
    }

    void receive(final EMMessage message) {
        getConversation(message.getTo(), null, true).add(message, true);
        Runnable tell = new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener l : listeners) l.onMessageReceived(Collections.singletonList(message));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) tell.run();
        else new Handler(Looper.getMainLooper()).post(tell);
    }
}
