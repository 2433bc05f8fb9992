/*
 * Tests GroupInfoActivity for G1001. The first test enters through the chat's 群资料 as admin
 * 13800000001, publishes an announcement through EditeNotifiActivity, reopens the screen to see
 * it, and then leaves the group. The second test shows that the owner, 13800000003, is refused
 * when trying to leave.
 */
package com.brarono.ebusiness.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarono.ebusiness.Friends.model.EMContacts;
import com.brarono.ebusiness.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The group's information from the chat's 群资料: the announcement, and leaving the group. */
public class GroupInfoActivityTest extends ChatScreenTest {

    /**
     * Waiting for the group id to appear ensures the group's details have loaded before a test
     * reads or taps anything.
     */
    private GroupInfoActivity openInfo(ChatActivity chat) throws Exception {
        click(chat, "群资料");
        GroupInfoActivity info = (GroupInfoActivity) launchStarted();
        waitUntil("the group", () -> texts(info).contains("G1001"));
        return info;
    }

    @Test
    public void anAdminPublishesTheAnnouncementAndLeaves() throws Exception {
        chatLogIn("13800000001", "123456");
        ChatActivity chat = openChat("FARMER1", "荔枝熟了");
        GroupInfoActivity info = openInfo(chat);
        assertTrue(texts(info).contains("张大伯"));
        click(info, "群公告");
        EditeNotifiActivity editor = (EditeNotifiActivity) launchStarted();
        ((EditText) editor.findViewById(R.id.editextnotifi)).setText("周六采摘");
        click(editor, "发布");
        waitUntil("the editor closed", editor::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The information screen is opened a second time so that the announcement is read from a
        // fresh load, not from the editor's result.
        GroupInfoActivity again = openInfo(chat);
        waitUntil("the announcement", () -> texts(again).contains("周六采摘"));

        again.findViewById(R.id.groupOut).performClick();
        waitUntil("the screen closed", again::isFinishing);
        // A successful exit finishes the screen with result code 666.
        assertEquals(666, shadowOf(again).getResultCode());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Leaving must remove the group from the chat client and also delete the locally stored
        // EMContacts rows whose contactId is G1001.
        assertNull(EMClient.getInstance().groupManager().getGroup("G1001"));
        assertTrue(DataSupport.where("contactId = ?", "G1001").find(EMContacts.class).isEmpty());
    }

    @Test
    public void theOwnerCannotLeave() {
        chatLogIn("13800000003", "888888");
        GroupInfoActivity info = launch(GroupInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupid", "G1001"));
        info.findViewById(R.id.groupOut).performClick();
        waitUntil("the refusal", () -> "退出失败：群主不能退出群组".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the owner stays on the screen.
        assertFalse(info.isFinishing());
    }
}
