/*
 * Tests the member list MemberActivity, opened from GroupInfoActivity's 群成员 row. A long press on a
 * member shows a menu only to the group's owner. The owner can revoke an admin role and remove a
 * member. The menu must act on the member who was pressed, even when the list order differs from
 * the order members joined in.
 */
package com.brarono.ebusiness.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.util.bean.Request;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The group's owner (farmer 张大伯, 13800000003) manages its members from 群成员: admin, block, remove. */
public class MemberActivityTest extends ChatScreenTest {

    private MemberActivity openMembers() throws Exception {
        // GroupInfoActivity is launched directly with G1001, skipping the chat, since these tests
        // start from the member list.
        GroupInfoActivity info = launch(GroupInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupid", "G1001"));
        click(info, "群成员");
        MemberActivity members = (MemberActivity) launchStarted();
        // 小王 is waited for because he is a seeded member, so his name shows that the list has
        // loaded.
        waitUntil("the members", () -> texts(members).contains("小王"));
        return members;
    }

    /**
     * The menu item is clicked only once it appears, because the menu opens after the long press
     * is handled.
     */
    private static void choose(Activity screen, String member, String item) {
        longClick(screen, member);
        waitUntil("the menu", () -> texts(screen).contains(item));
        click(screen, item);
    }

    @Test
    public void theOwnerTakesAnAdminBackAndRemovesTheMember() throws Exception {
        chatLogIn("13800000003", "888888");
        MemberActivity members = openMembers();
        assertTrue(texts(members).containsAll(Arrays.asList("张大伯", "群主", "小王", "管理员")));
        choose(members, "小王", "解除管理员");
        waitUntil("the admin taken back", () -> "解除管理员成功".equals(ShadowToast.getTextOfLatestToast()));
        choose(members, "小王", "删除");
        // The removal has to both toast 已删除 and take 小王 off the list.
        waitUntil("the member removed", () -> "已删除".equals(ShadowToast.getTextOfLatestToast()) && !texts(members).contains("小王"));
    }

    /** The menu acts on the member shown: the admin 阿梅, who joined after 小王, is listed before him. */
    @Test
    public void theMenuActsOnTheMemberPressed() throws Exception {
        Map<String, String> join = new HashMap<>();
        join.put("memberId", "2");
        join.put("farmerId", "1");
        // The API call joins one more member to farmer 1's group through the replacement server,
        // before the owner logs in.
        ApiAdapter.create(ApiManager.class).addFriendGroup(new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", join)).execute();
        chatLogIn("13800000003", "888888");
        EMClient.getInstance().groupManager().removeGroupAdmin("G1001", "U13800000001");
        // After these two calls the list shows 阿梅 as 管理员 and 小王 with no role, so sorting by role
        // puts her ahead of him.
        EMClient.getInstance().groupManager().addGroupAdmin("G1001", "U13800000002");
        MemberActivity members = openMembers();
        assertEquals(Arrays.asList("张大伯", "群主", "阿梅", "管理员", "小王"), texts(members).subList(2, 7));
        choose(members, "阿梅", "解除管理员");
        // The admin list ends up empty only if 阿梅's role was revoked. A menu that acted on the
        // wrong member would leave her an admin.
        waitUntil("the admin taken back", () -> EMClient.getInstance().groupManager().getGroup("G1001").getAdminList().isEmpty());
    }

    @Test
    public void anAdminWhoIsNotTheOwnerGetsNoMenu() throws Exception {
        chatLogIn("13800000001", "123456");
        MemberActivity members = openMembers();
        longClick(members, "小王");
        // The looper is drained so that any menu the long press would open is already on screen
        // when its absence is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(members).contains("删除"));
    }
}
