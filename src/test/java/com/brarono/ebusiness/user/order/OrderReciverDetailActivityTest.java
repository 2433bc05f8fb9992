/*
 * Checks the detail of a shipped order awaiting receipt: confirming receipt through a dialog,
 * opening the logistics of a goods number, and the missing receipt button while nothing has
 * shipped. ShopServer.shipDelaySeconds sets how long the test server waits before shipping, and
 * the last test raises it to an hour.
 */
package com.brarono.ebusiness.user.order;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brarono.ebusiness.user.MyOrderActivity;

import org.junit.Test;

import shopserver.ShopServer;

/** Confirming receipt of shipped goods, and the inner logistics of a goods number. */
public class OrderReciverDetailActivityTest extends OrderTestBase {

    @Test
    public void confirmReceiptOfShippedGoods() throws Exception {
        order("102", 1, true);
        MyOrderActivity orders = myOrders(4, "暂无订单");
        tap(orders, "待收货");
        Activity detail = open(orders, "高山苹果", "王小明", "农品速递", "1020002", "X1", "确认收货");
        tap(detail, "确认收货");
        tap(detail, "确认");
        // The button disappears once the receipt is taken, and then the order shows on the
        // finished tab with its review action.
        waitUntil("the receipt", () -> !texts(detail).contains("确认收货"));
        tap(orders, "已完成");
        waitUntil("the finished order", () -> texts(orders).contains("评价"));
    }

    @Test
    public void goodsNumberShowsItsInnerLogistics() throws Exception {
        order("102", 1, true);
        Activity detail = open(myOrders(3, "高山苹果"), "高山苹果", "1020002");
        open(detail, "1020002", "经办：石岩村服务站", "经办：农品速递 NP10020102", "产地：张大伯");
    }

    @Test
    public void notShippedYetCannotBeReceived() throws Exception {
        // Set before ordering so that this order stays unshipped for the whole test, and neither
        // the receipt button nor the courier shows.
        ShopServer.shipDelaySeconds = 3600;
        order("102", 1, true);
        Activity detail = open(myOrders(3, "高山苹果"), "高山苹果", "王小明");
        assertFalse(texts(detail).contains("确认收货"));
        assertFalse(texts(detail).contains("农品速递"));
    }
}
