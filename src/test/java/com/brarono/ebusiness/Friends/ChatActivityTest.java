/*
 * Drives ChatActivity in group G1001 through the shared ChatScreenTest path: a seed member logs
 * in, another member's message arrives, and the chat is opened from the 消息 tab. One test sends a
 * text and receives an answer. Another copies and then deletes a message through its long-press
 * popup. A third shows that the screen closes at once when nobody is logged in to the chat.
 */
package com.brarono.ebusiness.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brarono.ebusiness.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The group chat: send a text, see another member's message arrive; copy and delete a message. */
public class ChatActivityTest extends ChatScreenTest {

    @Test
    public void sendsATextAndSeesAnotherMembersMessageArrive() throws Exception {
        chatLogIn("13800000001", "123456");
        ChatActivity chat = openChat("FARMER1", "荔枝熟了");
        // The group's name and the message that opened the conversation are both on screen as soon
        // as the chat opens.
        assertTrue(texts(chat).containsAll(Arrays.asList("张大伯的亲友团", "荔枝熟了")));
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("我要两箱");
        click(chat, "发送");
        waitUntil("the text sent", () -> texts(chat).contains("我要两箱"));
        // The answer is pushed after the sent text is visible, so both messages come into the same
        // open chat.
        EMClient.pushGroupText("FARMER1", "G1001", "好的，周六发货");
        waitUntil("the farmer's answer", () -> texts(chat).contains("好的，周六发货"));
    }

    @Test
    public void aLongPressedMessageIsCopiedOrDeleted() throws Exception {
        chatLogIn("13800000001", "123456");
        ChatActivity chat = openChat("FARMER1", "荔枝熟了");
        longClick(chat, "荔枝熟了");
        // The popup is reached through the activity's popupWindow field, because its buttons are
        // not in the activity's own view tree.
        chat.popupWindow.getContentView().findViewById(R.id.pop_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("荔枝熟了", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The message needs a second long press, since the first press's popup was used up by the
        // copy.
        longClick(chat, "荔枝熟了");
        chat.popupWindow.getContentView().findViewById(R.id.pop_delete).performClick();
        waitUntil("the message gone", () -> !texts(chat).contains("荔枝熟了"));
    }

    @Test
    public void closesWithoutTheChatLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("type", 0).putExtra("groupid", "G1001");
        // This test makes no chatLogIn call, so the activity finishes during launch.
        assertTrue(launch(ChatActivity.class, intent).isFinishing());
    }
}
