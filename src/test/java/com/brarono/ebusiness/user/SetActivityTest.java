/*
 * Drives the settings screen through the shared test helpers. Each test logs in or launches
 * screens, clicks entries by their shown text, and then checks the screens, the sign-in record
 * kept by CommonUtil and the chat client. scrollTo is shared with UserFragmentTest and brings
 * entries below the first screen into view before they are clicked. The chat client logs in and
 * out asynchronously, so those steps are awaited with waitUntil instead of being asserted at once.
 */
package com.brarono.ebusiness.user;

import static com.brarono.ebusiness.user.LoginActivityTest.logInWith;
import static com.brarono.ebusiness.user.LoginActivityTest.type;
import static com.brarono.ebusiness.user.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Switch;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.util.CommonUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

/**
 * Settings: change the password, log out after the confirm, the switches kept in "notifis", the
 * version and the about screen.
 */
public class SetActivityTest extends AppTestBase {

    /** Scrolls the view's screen until the view is shown, as a user's swipe would. */
    static void scrollTo(View view) {
        // The rectangle covers the whole view in its own coordinates, and true asks for an
        // immediate scroll rather than an animated one, so the view is in place when the next line
        // runs.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    }

    @Test
    public void changesThePasswordAfterAWrongOldOne() throws Exception {
        logIn("13800000001", "123456");
        SetActivity set = launch(SetActivity.class);
        click(set, "修改密码");
        // The change screen is opened by the click, so it is taken from the started intents rather
        // than launched directly.
        Activity change = launchStarted();
        type(change, R.id.edt_old_password, "000000");
        type(change, R.id.edt_new_password, "222222");
        type(change, R.id.edt_new_repassword, "222222");
        click(change, "确定");
        waitForToast("您输入的原始密码不正确");

        // Only the old password is retyped, because the new ones typed earlier are still in their
        // fields after the refusal.
        type(change, R.id.edt_old_password, "123456");
        click(change, "确定");
        waitUntil("the dialog", () -> texts(change).contains("密码修改成功"));
        click(change, "我知道了");
        // Dismissing the success dialog closes the change screen.
        assertTrue(change.isFinishing());
        // The stored record keeps the MD5 hex of the new password, not its plain text.
        assertEquals(CommonUtil.md5Hex("222222"), CommonUtil.findSignInfoInUse().getPassword());
        // A fresh login with 222222 checks that the new password is accepted beyond the local
        // record.
        logIn("13800000001", "222222");
    }

    @Test
    public void logsOutOnlyAfterTheConfirm() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        logInWith(login, "13800000001", "123456");
        // The later check compares the chat user with the record's uid, so the asynchronous chat
        // login must have finished first.
        waitUntil("the chat login", () -> EMClient.getInstance().getCurrentUser() != null);
        MainActvity main = launch(MainActvity.class);
        click(main, "我的");
        scrollTo(main.findViewById(R.id.tv_set));
        click(main, "设置");
        SetActivity set = (SetActivity) launchStarted();
        scrollTo(set.findViewById(R.id.btn_logout));
        click(set, "退出登录");
        // Cancelling must leave the screen open, the record logged in and the chat user unchanged.
        click(set, "取消");
        assertFalse(set.isFinishing());
        assertTrue(CommonUtil.findSignInfoInUse().isLogin());
        assertEquals(CommonUtil.findSignInfoInUse().getUid(), EMClient.getInstance().getCurrentUser());

        click(set, "退出登录");
        click(set, "确定");
        assertTrue(set.isFinishing());
        assertNull(CommonUtil.findSignInfoInUse());
        // Only the confirm clears the record and finishes the screen; the chat logout completes
        // later, so it is awaited.
        waitUntil("the chat logout", () -> EMClient.getInstance().getCurrentUser() == null);
        backTo(main);
        scrollTo(main.findViewById(R.id.tv_login));
        assertTrue(texts(main).contains("请先登录"));
    }

    @Test
    public void switchesStayAsTheUserLeftThem() throws Exception {
        // No login is done here, so the switches start from their defaults, with voice on.
        SetActivity set = launch(SetActivity.class);
        assertTrue(((Switch) set.findViewById(R.id.switch_voice)).isChecked());
        click(set, "声音");
        // A fresh launch rereads the stored switches, so voice being off proves the tap was saved,
        // while notify keeps its default.
        SetActivity again = launch(SetActivity.class);
        assertFalse(((Switch) again.findViewById(R.id.switch_voice)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switch_notifi)).isChecked());
        // The default passed is true, so a missing key would also fail this check.
        assertFalse(again.getSharedPreferences("notifis", Context.MODE_PRIVATE).getBoolean("voice", true));
        click(again, "关于我们");
        // The version is the entry shown right after the version label, and the about screen must
        // show the label, a space and that same value.
        assertTrue(texts(launchStarted()).contains("当前版本 " + texts(again).get(texts(again).indexOf("当前版本") + 1)));
    }
}
