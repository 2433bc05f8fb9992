/*
 * Each test creates an order of goods 102 through the API and opens the pay screen on it. It then
 * checks both the screen and what the server recorded, through getPayInfo and getWalletInfo.
 * PayTask.answerPaid decides whether the Alipay call reports success. The @After hook sets it back
 * to false, so a test that sets it true does not carry over. WeChat goes through
 * WXPayEntryActivity, which is started and then reports a cancel.
 */
package com.brarono.ebusiness.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alipay.sdk.app.PayTask;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The pay screen: the wallet's balance, paying from the wallet (a short balance refused with the server's
 * message), and Alipay / WeChat over the payment SDK stand-ins, which answer cancelled unless a test says paid.
 */
public class PayAcitivityTest extends CartTestBase {

    @After
    public void sdkAnswersCancelledAgain() {
        PayTask.answerPaid = false;
    }

    /** The screen scrolled down to the methods, as a finger does, and the method ticked. */
    private static void choose(PayAcitivity pay, String method) {
        // Scrolls down first so the method's text is on screen for click.
        drag(pay, -300);
        click(pay, method);
    }

    private static void toast(String text) {
        waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletPaysTheOrder() throws Exception {
        logIn("13800000001", "123456");
        CreateOrderResult order = order("1", "1", "102");
        PayAcitivity pay = payScreen(order);
        assertTrue(texts(pay).containsAll(Arrays.asList("¥16.50", "钱包余额：", "100.0", "点")));
        click(pay, "¥16.50去支付");
        PayResultActivity result = (PayResultActivity) next();
        assertTrue(texts(result).contains("支付成功"));
        assertFalse(unpaid(order));
        // The wallet is charged the order: 100.0 − 16.50 = 83.5.
        assertEquals(83.5, answer(api().getWalletInfo(data("memberId", "1"))).getData().getBalance(), 0.001);
    }

    @Test
    public void shortBalanceIsRefusedWithTheServersMessage() throws Exception {
        logIn("13800000002", "654321");
        // Gives member 2 an address before an order is created for it.
        api().addAddr(data("memberId", "2", "consigneeName", "阿梅", "consigneeMobile", "13800000002",
                "addrStatus", "1", "selectAddr", "四川省成都市崇州市", "detailAddr", "街子镇 2 号")).execute();
        CreateOrderResult order = order("2", "2", "102");
        PayAcitivity pay = payScreen(order);
        click(pay, "¥16.50去支付");
        toast("钱包余额不足，请先充值");
        // peek leaves the queue untouched; null means the refusal started no result screen, and
        // the server keeps the order unpaid.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(unpaid(order));
    }

    @Test
    public void cancelledAlipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        logIn("13800000001", "123456");
        CreateOrderResult order = order("1", "1", "102");
        PayAcitivity pay = payScreen(order);
        choose(pay, "支付宝支付");
        click(pay, "¥16.50去支付");
        toast("支付取消");
        assertTrue(unpaid(order));

        // Clears the first 支付取消 toast so the second wait can only pass on the WeChat cancel.
        ShadowToast.reset();
        choose(pay, "微信支付");
        click(pay, "¥16.50去支付");
        // next() launches the started WXPayEntryActivity, which then reports the cancel toast.
        assertTrue(next() instanceof WXPayEntryActivity);
        toast("支付取消");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(unpaid(order));
    }

    @Test
    public void paidAlipayIsConfirmedWithTheServer() throws Exception {
        logIn("13800000001", "123456");
        CreateOrderResult order = order("1", "1", "102");
        PayAcitivity pay = payScreen(order);
        PayTask.answerPaid = true;
        choose(pay, "支付宝支付");
        click(pay, "¥16.50去支付");
        assertTrue(next() instanceof PayResultActivity);
        assertFalse(unpaid(order));
        // An Alipay payment leaves the wallet at 100.0 while the server marks the order paid.
        assertEquals(100.0, answer(api().getWalletInfo(data("memberId", "1"))).getData().getBalance(), 0.001);
    }
}
