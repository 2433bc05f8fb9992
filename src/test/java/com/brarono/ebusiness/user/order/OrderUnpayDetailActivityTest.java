/*
 * Checks unpaid order details. Paying opens the pay screen with the order's total and closes the
 * detail, and cancelling after a confirm closes the detail with a toast. A help order paid through
 * the API while its detail is still open is refused when paid again from that detail.
 */
package com.brarono.ebusiness.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarono.ebusiness.shoppingcart.PayAcitivity;
import com.brarono.ebusiness.user.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An unpaid order, paid through the pay screen; another one cancelled. */
public class OrderUnpayDetailActivityTest extends OrderTestBase {

    @Test
    public void payOneUnpaidOrderAndCancelAnother() throws Exception {
        order("103", 1, false);
        // Both orders stay unpaid, so both show on the unpaid tab.
        order("102", 2, false);
        MyOrderActivity orders = myOrders(1, "高山苹果");
        Activity unpaid = open(orders, "有机白菜", "王小明", "刘大姐", "X1", "¥3.0", "¥8.00", "付款");
        tap(unpaid, "付款");
        Activity pay = next();
        assertTrue(pay instanceof PayAcitivity);
        // The pay screen shows the order's total, 8.00, on its pay button.
        waitUntil("the amount to pay", () -> texts(pay).contains("¥8.00去支付"));
        assertTrue(unpaid.isFinishing());

        Activity other = open(orders, "高山苹果", "取消订单");
        tap(other, "取消订单");
        tap(other, "是");
        waitUntil("the cancel", other::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOrderShowsItsPanelAndAPaidOrderCannotBePaidAgain() throws Exception {
        String orid = helpOrder("20");
        MyOrderActivity orders = myOrders(1, "张大伯");
        Activity unpaid = open(orders, "张大伯", "农户", "互助金额", "¥20.00", "取消订单", "付款");

        // Paying through the API first makes the tap below a second payment, which the server
        // refuses.
        pay(orid);
        tap(unpaid, "付款");
        waitUntil("the refusal", () -> texts(unpaid).contains("暂无数据"));
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
    }
}
