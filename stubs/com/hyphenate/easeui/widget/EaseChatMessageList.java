/*
 * Chat UI kit stand-in (com.hyphenate.easeui.widget): the message list of a chat screen, a ListView
 * in a pull-to-refresh layout over the conversation's messages in memory (oldest first). Each row
 * shows the sender (the "avatar": click and long click go to the listener) and the bubble: a
 * text as is, other kinds as a short label. A long press on a bubble tells the listener
 * (onBubbleLongClick) and then the ListView's own item long-click listener, as one press on the
 * kit's rows does. refresh* re-read the conversation; they run on the main thread.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends RelativeLayout {

    public interface MessageListItemClickListener {
        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onBubbleLongClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final Rows rows = new Rows();
    private List<EMMessage> messages = new ArrayList<>();
    private EMConversation conversation;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(rows);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** chatType 1 is a single chat, 2 a group chat; the row provider is not used. */
    public void init(String conversationId, int chatType, Object customChatRowProvider) {
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat, true);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void refresh() {
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        rows.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        listView.setSelection(messages.size() - 1);
    }

    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(position);
    }

    /**
     * The kit draws each message kind in its own row, with a picture, voice player, video
     * thumbnail or map. This stub puts only these bracketed labels in the bubble.
     */
    static String label(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            default:
                return "[位置]";
        }
    }

    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final LinearLayout row = convertView != null ? (LinearLayout) convertView : new LinearLayout(getContext());
            if (convertView == null) {
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(16, 8, 16, 8);
                row.addView(new TextView(getContext()));
                TextView bubble = new TextView(getContext());
                bubble.setPadding(20, 12, 20, 12);
                bubble.setTextColor(Color.BLACK);
                row.addView(bubble);
            }
            final EMMessage message = messages.get(position);
            final String from = message.getFrom();
            boolean mine = from != null && from.equals(EMClient.getInstance().getCurrentUser());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            TextView avatar = (TextView) row.getChildAt(0);
            TextView bubble = (TextView) row.getChildAt(1);
            // The kit shows an avatar image here. This stub writes the sender's uid as plain text,
            // which is empty for a message whose sender is not yet set.
            avatar.setText(from);
            bubble.setText(label(message));
            bubble.setBackgroundColor(mine ? Color.rgb(0xA5, 0xD6, 0x7A) : Color.rgb(0xEE, 0xEE, 0xEE));
            avatar.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onUserAvatarClick(from);
            });
            avatar.setOnLongClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onUserAvatarLongClick(from);
                return true;
            });
            // The stub ignores the boolean that onBubbleClick returns. In the kit, false lets the
            // row run its own action for the message, such as opening the image or playing the
            // voice.
            bubble.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onBubbleClick(message);
            });
            bubble.setOnLongClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onBubbleLongClick(message);
                AdapterView.OnItemLongClickListener l = listView.getOnItemLongClickListener();
                if (l != null) l.onItemLongClick(listView, row, position, position);
                return true;
            });
            return row;
        }
    }
}
