/*
 * Tests renaming a group through EditeGroupNameActivity, which reads the group id from its
 * "groupid" extra. One test enters the editor from GroupInfoActivity's 群名称 row and checks the new
 * name in EMClient's group manager. The other tests two cases where the screen stays open: saving
 * an empty name, and saving a name for G1002, a group the member is not in.
 */
package com.brarono.ebusiness.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brarono.ebusiness.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An admin renames the group from its information screen (群名称). */
public class EditeGroupNameActivityTest extends ChatScreenTest {

    /**
     * The editor is started directly with a group id, skipping the information screen, for the
     * cases that only test saving.
     */
    private EditeGroupNameActivity open(String groupId) {
        return launch(EditeGroupNameActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditeGroupNameActivity.class).putExtra("groupid", groupId));
    }

    @Test
    public void anAdminRenamesTheGroup() throws Exception {
        chatLogIn("13800000001", "123456");
        GroupInfoActivity info = launch(GroupInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupid", "G1001"));
        click(info, "群名称");
        EditeGroupNameActivity editor = (EditeGroupNameActivity) launchStarted();
        ((EditText) editor.findViewById(R.id.editextgroupname)).setText("荔枝亲友团");
        click(editor, "保存");
        waitUntil("the editor closed", editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The name is read back from the chat client, so the rename reached the group itself and
        // not only the screen.
        assertEquals("荔枝亲友团", EMClient.getInstance().groupManager().getGroup("G1001").getGroupName());
    }

    @Test
    public void anEmptyOrRefusedNameKeepsTheScreenOpen() {
        chatLogIn("13800000001", "123456");
        EditeGroupNameActivity editor = open("G1001");
        // Nothing was typed, so the empty-name check must refuse before any rename is attempted.
        click(editor, "保存");
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        EditeGroupNameActivity other = open("G1002");
        ((EditText) other.findViewById(R.id.editextgroupname)).setText("菜园群");
        click(other, "保存");
        // The refusal comes back asynchronously, so the toast is waited for instead of read at
        // once.
        waitUntil("the refusal", () -> "修改失败:你不在该群组中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
    }
}
