/*
 * Makes one received goods order and one paid help order through the API. It then opens each from
 * the finished tab of my orders and checks its detail, where the help order has no delivery
 * address.
 */
package com.brarono.ebusiness.user.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarono.ebusiness.user.MyOrderActivity;

import org.junit.Test;

/** A finished order: received goods, and a paid help order. */
public class OrderFinishDetailActivityTest extends OrderTestBase {

    @Test
    public void finishedOrdersShowTheirDetail() throws Exception {
        order("102", 1, true);
        // The newest row awaiting receipt is the order just bought, and receiving it moves the
        // order to finished.
        receive(rowId("2"));
        pay(helpOrder("20"));

        MyOrderActivity orders = myOrders(4, "高山苹果");
        assertTrue(texts(orders).contains("¥16.50"));
        open(orders, "高山苹果", "王小明", "张大伯", "X1", "8.5点", "16.50点", "钱包支付");
        Activity helped = open(orders, "张大伯", "订单信息", "20.00点", "钱包支付");
        assertFalse(texts(helped).contains("收货地址"));
    }
}
