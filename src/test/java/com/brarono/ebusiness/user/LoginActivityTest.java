/*
 * Drives sign-in, registration and password reset through the login screen and the screens it
 * opens, using helpers the other tests share. type fills a field, logInWith fills both fields and
 * clicks 登录, waitForToast waits for an exact toast, and smsCode requests a code and returns it
 * from the toast that announces it. Registration and reset each try a wrong code first and then
 * the real one, and end by signing in through the login screen that started them. The platform
 * test checks that two third-party logins leave two SignInfo rows with distinct utypes.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.CommonUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Signing in and the screens the login screen opens: register and reset a forgotten password.
 */
public class LoginActivityTest extends AppTestBase {

    /**
     * Package-visible so that other tests in the package can fill fields the same way.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for an exact match, so an earlier toast with different text does not end the wait,
     * though an earlier identical one would.
     */
    static void waitForToast(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for an SMS code and reads it from the toast (the replacement server shows it there). */
    static String smsCode(Activity activity, String mobile) {
        type(activity, R.id.edt_mobile, mobile);
        click(activity, "验证码");
        assertTrue(texts(activity).contains("60秒")); // the countdown
        // String.valueOf turns a missing toast into "null", so the check is simply false while no
        // toast has appeared yet instead of throwing.
        waitUntil("the SMS code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送："));
        // The code is whatever follows the prefix, so a toast of 验证码已发送：123456 yields 123456.
        return ShadowToast.getTextOfLatestToast().substring("验证码已发送：".length());
    }

    static void logInWith(Activity login, String mobile, String password) {
        type(login, R.id.edt_usrname, mobile);
        type(login, R.id.edt_password, password);
        // There is no wait here, because callers either check a toast or wait for the screen to
        // close.
        click(login, "登录");
    }

    @Test
    public void logsInAfterAWrongPassword() throws Exception {
        // Starting from the user tab of the main screen shows that login returns there and fills
        // in the member's nickname and number.
        MainActvity main = launch(MainActvity.class);
        click(main, "我的");
        click(main, "请先登录");
        Activity login = launchStarted();
        logInWith(login, "13800000001", "000000");
        waitForToast("密码错误");
        // A wrong password leaves the login screen open for another try.
        assertFalse(login.isFinishing());

        logInWith(login, "13800000001", "123456");
        waitUntil("the login screen to close", login::isFinishing);
        // backTo returns to main so that its texts reflect the signed-in state.
        backTo(main);
        assertTrue(texts(main).contains("小王"));
        assertTrue(texts(main).contains("13800000001"));
        SignInfo info = CommonUtil.findSignInfoInUse();
        // The current user of the chat SDK must become the stored uid of the SignInfo in use; this
        // happens after the screen closes, so the test waits for it.
        waitUntil("the chat login", () -> info.getUid().equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void eachPlatformSignsInWithItsOwnUtype() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, "微博"); // the stand-in has no Weibo account: the sign-in is cancelled
        // The dialog from the Weibo attempt is no longer showing and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        click(login, "QQ");
        waitUntil("the QQ login", login::isFinishing);
        // The QQ login stores its nickname in the SignInfo in use.
        assertEquals("QQ测试用户", CommonUtil.findSignInfoInUse().getNickName());

        // A second screen is needed because the first one finished after the QQ login.
        LoginActivity again = launch(LoginActivity.class);
        click(again, "微信");
        waitUntil("the WeChat login", again::isFinishing);
        List<SignInfo> accounts = DataSupport.findAll(SignInfo.class);
        Set<String> utypes = new HashSet<>();
        for (SignInfo account : accounts) {
            utypes.add(account.getUtype());
        }
        // Two rows with two distinct utypes show that each platform saved its own account instead
        // of overwriting or sharing one.
        assertEquals(2, accounts.size());
        assertEquals(2, utypes.size());
    }

    @Test
    public void registersWithTheSmsCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, "注册账号");
        Activity register = launchStarted();
        String code = smsCode(register, "13900000003");
        // A five-digit code that differs from the sent one must be refused, keeping the form open.
        type(register, R.id.edt_auth_code, "12345");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_confirm, "abc123");
        click(register, "注册");
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());

        type(register, R.id.edt_auth_code, code);
        click(register, "注册");
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // The new member signs in on the login screen that started registration.
        logInWith(login, "13900000003", "abc123");
        waitUntil("the new member's login", login::isFinishing);
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, "忘记密码");
        Activity find = launchStarted();
        String code = smsCode(find, "13800000002");
        type(find, R.id.edt_auth_code, "12345");
        type(find, R.id.edt_password, "111111");
        type(find, R.id.edt_confim_password, "111111");
        click(find, "确定");
        waitForToast("验证码错误");
        assertFalse(find.isFinishing());

        type(find, R.id.edt_auth_code, code);
        type(find, R.id.edt_confim_password, "111112");
        click(find, "确定");
        // The passwords are compared before anything is sent, so the mismatch toast is read at
        // once without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(find, R.id.edt_confim_password, "111111");
        click(find, "确定");
        waitForToast("密码已重置");
        assertTrue(find.isFinishing());
        // After the reset, 654321 must be refused and 111111 accepted.
        logInWith(login, "13800000002", "654321");
        waitForToast("密码错误");
        logInWith(login, "13800000002", "111111");
        waitUntil("the login with the new password", login::isFinishing);
    }

    @Test
    public void inputIsCheckedBeforeItIsSent() {
        LoginActivity login = launch(LoginActivity.class);
        logInWith(login, "1380000000", "123456");
        // A ten-digit number fails the format check before any request is made, so the toast is
        // read at once.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        logInWith(login, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.edt_mobile, "13900000003");
        type(register, R.id.edt_auth_code, "123456");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_confirm, "abc124");
        click(register, "注册");
        // The register form compares the two passwords before sending, so the mismatch is caught
        // even with a mobile and code that were never requested.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }
}
