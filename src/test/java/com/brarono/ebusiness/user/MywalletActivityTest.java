/*
 * Signs the member in before each test and checks the wallet balance on the user tab and in the
 * wallet, card charges, and charges through the payment SDKs. PayTask has a static answerPaid
 * switch: false makes a charge come back cancelled and true makes it paid. The @After step sets it
 * back to false so one test's setting does not carry into the next. Balances are checked by
 * reopening the wallet and waiting for the expected text, so each test both starts and ends by
 * reading the balance.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.shoppingcart.PayResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet (the balance, charging it through the payment SDKs, charging it with a card).
 */
public class MywalletActivityTest extends AppTestBase {

    @Before
    public void signIn() throws Exception {
        logIn("13800000001", "123456");
    }

    @After
    public void paymentsUnpaidAgain() {
        // answerPaid is static, so without this it would stay true for later tests.
        PayTask.answerPaid = false;
    }

    private MywalletActivity openWallet(String balance) {
        MywalletActivity wallet = launch(MywalletActivity.class);
        // The balance arrives after the screen opens, so the expected text is what the test waits
        // for.
        waitUntil(balance, () -> texts(wallet).contains(balance));
        return wallet;
    }

    /** Opens the screen that the wallet's entry starts. */
    private Activity open(Activity from, String entry) throws Exception {
        click(from, entry);
        return launchStarted();
    }

    private static String submit(Activity screen, int field, String text, String button) {
        ((EditText) screen.findViewById(field)).setText(text);
        // The reset comes before the click so the returned toast is the one this submit raises,
        // not one left from the previous submit.
        ShadowToast.reset();
        click(screen, button);
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void balanceShowsOnTheUserTabAndInTheWallet() throws Exception {
        MainActvity main = launch(MainActvity.class);
        click(main, "我的");
        // The user tab shows the balance as 100点, while the wallet shows 100.0点.
        waitUntil("the balance label", () -> texts(main).contains("100点"));
        MywalletActivity wallet = (MywalletActivity) open(main, "我的钱包");
        waitUntil("the balance", () -> texts(wallet).contains("100.0点"));
        assertTrue(texts(wallet).containsAll(java.util.Arrays.asList("我的钱包", "充值", "暖心卡充值", "购买或互助")));
    }

    @Test
    public void cardChargeAddsTheCardOnceAndRefusesItThen() throws Exception {
        Activity card = open(openWallet("100.0点"), "暖心卡充值");
        assertEquals("请输入充值卡号", submit(card, R.id.editextcardnumber, "", "充值"));
        // An unknown card number is refused and the screen stays on the form.
        assertEquals("充值失败卡密不正确", submit(card, R.id.editextcardnumber, "HX00X000", "充值"));
        // A valid card adds its value, so the balance goes from 100.0 to 150.0, as the reopened
        // wallet shows.
        assertEquals("充值成功", submit(card, R.id.editextcardnumber, "HX50A001", "充值"));
        assertTrue(card.isFinishing());
        MywalletActivity wallet = openWallet("150.0点");

        Activity again = open(wallet, "暖心卡充值");
        // The same card a second time is refused and the balance stays at 150.0.
        assertEquals("a used card is refused", "充值失败该卡已使用", submit(again, R.id.editextcardnumber, "HX50A001", "充值"));
        assertFalse(again.isFinishing());
        openWallet("150.0点");
    }

    @Test
    public void chargeIsUnpaidByDefaultWithEitherPayment() throws Exception {
        Activity charge = open(openWallet("100.0点"), "充值");
        assertEquals("请输入充值金额", submit(charge, R.id.paunum, "", "立即充值"));
        click(charge, "支付宝支付");
        // With answerPaid false, the Alipay charge of 30 comes back as 支付取消.
        assertEquals("支付取消", submit(charge, R.id.paunum, "30", "立即充值"));

        click(charge, "微信支付");
        ShadowToast.reset();
        click(charge, "立即充值");
        // The WeChat answer arrives through a started activity, so the test waits for that
        // activity and launches it before the cancel toast can appear.
        waitUntil("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        launchStarted(); // WeChat answers to the app's WXPayEntryActivity
        waitUntil("the answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(charge.isFinishing());
        // Neither cancelled charge changes the balance.
        openWallet("100.0点");
    }

    @Test
    public void paidChargeIsCreditedAndShowsTheResult() throws Exception {
        Activity charge = open(openWallet("100.0点"), "充值");
        // This is set before the click so that PayTask answers paid for this charge.
        PayTask.answerPaid = true;
        click(charge, "支付宝支付");
        assertEquals("支付成功", submit(charge, R.id.paunum, "30", "立即充值"));
        waitUntil("the result screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // After a paid charge the charge screen finishes and PayResultActivity is started; the
        // reopened wallet must then show 100.0 plus 30.
        assertEquals(1, result.getIntExtra("order_type", 0));
        assertTrue(charge.isFinishing());
        openWallet("130.0点");
    }
}
