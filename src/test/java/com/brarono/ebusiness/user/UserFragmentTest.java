/*
 * Checks the user tab of the main screen. It covers the badge that counts unpaid orders, the
 * invite sheet and the text its first share target logs, and the screens opened by taps when
 * nobody is logged in. userTab launches the main screen and switches to the tab, and each test
 * starts from it. Started screens come from Robolectric's record of started intents: they are
 * either launched through launchStarted or only inspected through getNextStartedActivity.
 */
package com.brarono.ebusiness.user;

import static com.brarono.ebusiness.user.LoginActivityTest.type;
import static com.brarono.ebusiness.user.SetActivityTest.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.farm.FarmHelpActivity;
import com.brarono.ebusiness.shoppingcart.PayAcitivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * The user tab: the unpaid-order badge, invite friends, and a logged-out tap opens the login.
 */
public class UserFragmentTest extends AppTestBase {

    private MainActvity userTab() {
        MainActvity main = launch(MainActvity.class);
        click(main, "我的");
        return main;
    }

    @Test
    public void badgeCountsUnpaidOrders() throws Exception {
        logIn("13800000001", "123456");
        MainActvity main = userTab();
        // The badge is checked only after the wallet text shows, so a hidden badge means no unpaid
        // order rather than a tab that has not loaded yet.
        waitUntil("the wallet", () -> texts(main).contains("100点"));
        assertFalse(main.findViewById(R.id.tv_count).isShown());

        // an order left unpaid: help a farmer, then leave the payment screen
        Intent intent = new Intent(main, FarmHelpActivity.class).putExtra("fId", "1").putExtra("fName", "张大伯");
        FarmHelpActivity help = launch(FarmHelpActivity.class, intent);
        type(help, R.id.et_amount, "20");
        click(help, "确认帮扶");
        // The help screen finishes once its order is made and the pay screen has been asked for.
        waitUntil("the payment screen", help::isFinishing);
        assertTrue(launchStarted() instanceof PayAcitivity);
        // The pay screen is left unused, so the order stays unpaid and the badge is awaited back
        // on the tab.
        backTo(main);
        waitUntil("the badge", () -> main.findViewById(R.id.tv_count).isShown());
        List<String> shown = texts(main);
        // The count is the text shown right after the unpaid label.
        assertEquals("1", shown.get(shown.indexOf("待付款") + 1));
    }

    @Test
    public void invitesFriends() {
        MainActvity main = userTab();
        scrollTo(main.findViewById(R.id.tv_share));
        click(main, "邀请好友");
        assertTrue(texts(main).containsAll(Arrays.asList("分享到", "微信", "微信朋友圈", "QQ", "新浪微博")));
        click(main, "微信");
        // The share writes a log line under the ShareAction tag, holding the target, the
        // invitation text and the download link.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.startsWith("微信: ") && shared.contains("小伙伴邀请你一起【去扶贫】") && shared.endsWith("| http://wap.app.example/appdownload.html"));
    }

    @Test
    public void loggedOutTapsOpenTheLogin() {
        MainActvity main = userTab();
        // Each of these entries needs a login, so each tap must ask for the login screen.
        // getNextStartedActivity removes the intent it returns, so each pass sees only its own
        // tap.
        for (String entry : new String[]{"请先登录", "待付款", "我的钱包", "收货地址"}) {
            click(main, entry);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(entry, LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        scrollTo(main.findViewById(R.id.tv_set));
        // Settings open without a login.
        click(main, "设置");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), next.getComponent().getClassName());
    }
}
