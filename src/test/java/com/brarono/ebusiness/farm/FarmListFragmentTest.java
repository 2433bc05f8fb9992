/*
 * Checks the 农场 tab of MainActvity: farmers listed with their help totals, platform totals summed
 * from paid orders, and each row's donate and join actions. The totals test pays two orders before
 * opening the tab. The actions test first sees 捐赠 send a logged-out user to the login screen, then
 * logs a member in and joins the farmer's group chat.
 */
package com.brarono.ebusiness.farm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarono.ebusiness.Friends.ChatActivity;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The 农场 tab: farmers page by page, the platform totals of paid goods orders, donate and join from a row. */
public class FarmListFragmentTest extends FarmTestBase {

    private MainActvity farmTab() {
        MainActvity main = launch(MainActvity.class);
        click(main, "农场");
        waitUntil("the farmers", () -> texts(main).contains("张大伯  石岩荔枝园"));
        return main;
    }

    @Test
    public void farmTabShowsFarmersAndPlatformTotals() throws Exception {
        order(apples(), true);
        // A paid goods order of two apples (¥17.00 plus ¥8 post, ¥25.00) and a paid ¥20 help for
        // farmer 1.
        order(help("1", "1", "20"), true);
        MainActvity main = farmTab();
        waitUntil("the totals", () -> texts(main).contains("¥25.00"));
        List<String> shown = texts(main);
        // The help shows only in 张大伯's row as 已获帮扶1次 ¥20.00; the totals come from the goods order:
        // ¥25.00, 1 person, 2 items. The +1 keeps 加入亲友团 in the sublist.
        assertEquals(Arrays.asList("¥25.00", "平台助农金额", "1人", "参与人数", "2件", "售出商品", "张大伯  石岩荔枝园",
                "家庭人口4人 · 年收入¥3600", "已获帮扶1次，共¥20.00 · 需帮扶¥5000", "捐赠", "加入亲友团"),
                shown.subList(shown.indexOf("¥25.00"), shown.indexOf("加入亲友团") + 1));
        click(main, "张大伯  石岩荔枝园");
        // A row click passes the farmer id as the string extra "fId".
        assertEquals("1", next().getIntent().getStringExtra("fId"));
    }

    @Test
    public void rowActionsNeedALoginThenJoinTheFarmersGroup() throws Exception {
        MainActvity main = farmTab();
        click(main, "捐赠");
        // With nobody logged in, 捐赠 starts LoginActivity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        logIn("13800000002", "654321");
        click(main, "加入亲友团");
        // Joining starts ChatActivity for group G1001 and leaves the 已加入亲友团 toast.
        waitUntil("the group chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("G1001", chat.getStringExtra("groupid"));
        assertEquals("已加入亲友团", ShadowToast.getTextOfLatestToast());
    }
}
