/*
 * Tests the 消息 tab of MainActvity. It covers how a pushed group message is listed with its sender
 * and unread count, the tab badge that clears once the chat opens, and deleting a conversation by
 * long press. It also checks background notifications and vibration, which follow the "notifi" and
 * "zhendong" flags in the "notifis" preferences. The last test checks that the chat logs back in
 * after a restart for a QQ member.
 */
package com.brarono.ebusiness.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.brarono.ebusiness.SplashActivity;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.user.LoginActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The 消息 tab lists the conversations with their unread counts, and notifies as the "notifis" settings say. */
public class MessageFagmentTest extends ChatScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The number on the 消息 tab ("" without one). */
    private static String badge(MainActvity main) {
        // The badge is found by position: it is the text just after 消息, and with no badge the next
        // text is the 我的 tab. For example, texts […, "消息", "1", "我的"] give "1", and […, "消息",
        // "我的"] give "".
        List<String> texts = texts(main);
        String next = texts.get(texts.indexOf("消息") + 1);
        return next.equals("我的") ? "" : next;
    }

    @Test
    public void aMessageListsItsGroupUnreadUntilTheChatOpens() throws Exception {
        chatLogIn("13800000001", "123456");
        main = launch(MainActvity.class);
        EMClient.pushGroupText("FARMER1", "G1001", "荔枝熟了");
        click(main, "消息");
        waitUntil("the conversation", () -> texts(main).contains("张大伯:荔枝熟了"));
        assertTrue(texts(main).contains("张大伯的亲友团"));
        // Exactly two "1" texts show: the tab badge, checked next, and the conversation row's
        // unread count.
        assertEquals(2, Collections.frequency(texts(main), "1"));
        assertEquals("1", badge(main));
        click(main, "张大伯的亲友团");
        ChatActivity chat = (ChatActivity) launchStarted();
        assertEquals("G1001", chat.getIntent().getStringExtra("groupid"));
        // Opening the chat marks the conversation read, so the badge is gone from main.
        assertEquals("", badge(main));
    }

    @Test
    public void aTextHoldingTheLettersTxtIsListedWhole() throws Exception {
        chatLogIn("13800000001", "123456");
        main = launch(MainActvity.class);
        EMClient.pushGroupText("FARMER1", "G1001", "价目表txt已发");
        click(main, "消息");
        // The row must show the text whole, with the sender's name and a colon before it.
        waitUntil("the whole message", () -> texts(main).contains("张大伯:价目表txt已发"));
    }

    @Test
    public void aConversationIsDeletedByALongPress() throws Exception {
        chatLogIn("13800000001", "123456");
        main = launch(MainActvity.class);
        EMClient.pushGroupText("FARMER1", "G1001", "荔枝熟了");
        click(main, "消息");
        waitUntil("the conversation", () -> texts(main).contains("张大伯的亲友团"));
        longClick(main, "张大伯的亲友团");
        // The question text has a space before and after the question mark, and must be matched
        // exactly.
        waitUntil("the question", () -> texts(main).contains("是否删除 ? "));
        click(main, "确定");
        waitUntil("the empty list", () -> texts(main).contains("暂无消息") && !texts(main).contains("张大伯的亲友团"));
    }

    @Test
    public void inTheBackgroundAMessageVibratesAndIsNotifiedUnlessSwitchedOff() throws Exception {
        chatLogIn("13800000001", "123456");
        launch(MainActvity.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // Marking the app's process as background is what makes a new message raise a notification
        // and vibrate.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        EMClient.pushGroupText("FARMER1", "G1001", "荔枝熟了");
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("荔枝熟了", shown.extras.getString(Notification.EXTRA_TEXT));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        app.getSharedPreferences("notifis", Context.MODE_PRIVATE).edit().putBoolean("notifi", false).putBoolean("zhendong", false).commit();
        // The clock is moved on two seconds so that the first vibration has ended. A vibration
        // still running afterwards can then only come from the second message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EMClient.pushGroupText("FARMER1", "G1001", "明天采摘");
        // The first notification still carries the first text, so the second message did not
        // replace it.
        assertEquals("荔枝熟了", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /** The chat (and so every conversation) needs the chat login again after a restart, for a QQ member too. */
    @Test
    public void aQqMemberIsBackInTheChatAfterARestart() throws Exception {
        click(launch(LoginActivity.class), "QQ");
        waitUntil("the chat login", () -> EMClient.getInstance().isConnected());
        // Logging out stands in for the chat session being lost when the app stops.
        EMClient.getInstance().logout(true);
        // The storage permission is granted before SplashActivity starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(SplashActivity.class);
        waitUntil("the chat login after the restart", () -> EMClient.getInstance().isConnected());
    }
}
