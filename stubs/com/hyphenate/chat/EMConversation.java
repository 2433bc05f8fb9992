/*
 * Chat SDK stand-in (com.hyphenate.chat): one conversation of this device: every message kept
 * (oldest first), the window of the newest ones in memory (getAllMessages; a new message joins it,
 * loadMoreMsgFromDB widens it to older ones) and the unread count.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {Chat, GroupChat}

    private final List<EMMessage> all = new ArrayList<>();
    private int loaded, unread;

    synchronized void add(EMMessage message, boolean isUnread) {
        all.add(message);
        loaded++;
        if (isUnread) unread++;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    /** The messages in memory, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(all.subList(all.size() - loaded, all.size()));
    }

    public synchronized int getAllMsgCount() {
        return all.size();
    }

    /**
     * Up to pageSize messages older than startMsgId (null or "": older than those in memory), oldest
     * first; they join the memory window.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int to = all.size() - loaded;
        if (startMsgId != null && !startMsgId.isEmpty()) {
            to = -1;
            for (int i = 0; i < all.size(); i++) if (all.get(i).getMsgId().equals(startMsgId)) to = i;
            if (to < 0) return new ArrayList<>();
        }
        int from = Math.max(0, to - pageSize);
        loaded = Math.max(loaded, all.size() - from);
        return new ArrayList<>(all.subList(from, to));
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getMsgId().equals(msgId)) {
                if (i >= all.size() - loaded) loaded--;
                all.remove(i);
                return;
            }
        }
    }
}
