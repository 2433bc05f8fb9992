package com.brarono.ebusiness.Friends;

import static org.junit.Assert.assertTrue;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.hyphenate.chat.EMClient;

/**
 * What the group chat's tests share: a seed member logs in through LoginActivity (which also logs in to
 * the chat), and the way into the chat of G1001: another member's message arrives, the 消息 tab lists the
 * group, a tap opens its chat.
 */
public abstract class ChatScreenTest extends AppTestBase {

    protected MainActvity main;

    protected ChatActivity openChat(String fromUid, String text) throws Exception {
        main = launch(MainActvity.class);
        assertTrue(EMClient.pushGroupText(fromUid, "G1001", text));
        click(main, "消息");
        waitUntil("the conversation", () -> texts(main).contains("张大伯的亲友团"));
        click(main, "张大伯的亲友团");
        ChatActivity chat = (ChatActivity) launchStarted();
        waitUntil("the messages", () -> chat.conversation != null);
        return chat;
    }
}
