/*
 * Pays an order of goods 103 from the wallet after chatLogIn. It then works through the result
 * screen's buttons in turn: dismiss the share offer, join the farmer's group, then open the order
 * list.
 */
package com.brarono.ebusiness.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarono.ebusiness.Friends.ChatActivity;
import com.brarono.ebusiness.user.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay result: the share offer of the paid order, joining the farmer's group (亲友团) and its chat, the
 * order list.
 */
public class PayResultActivityTest extends CartTestBase {

    @Test
    public void paidOrderOffersSharingJoinsTheFarmersGroupAndShowsTheOrders() throws Exception {
        chatLogIn("13800000001", "123456");
        PayAcitivity pay = payScreen(order("1", "1", "103"));
        click(pay, "¥8.00去支付");
        PayResultActivity result = (PayResultActivity) next();
        waitUntil("the share offer", () -> texts(result).contains("分享给朋友"));
        assertTrue(texts(result).contains("支付成功"));
        // Dismisses the share offer before the other buttons are clicked.
        click(result, "取消");

        // Joining toasts 已加入 and then starts ChatActivity on group G1002, titled 刘大姐的亲友团.
        click(result, "进入亲友团");
        waitUntil("已加入", () -> "已加入".equals(ShadowToast.getTextOfLatestToast()));
        Activity chat = next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("G1002", chat.getIntent().getStringExtra("groupid"));
        assertTrue(texts(chat).contains("刘大姐的亲友团"));

        // The result screen stays usable after the chat was opened from it.
        click(result, "查看订单");
        assertTrue(next() instanceof MyOrderActivity);
    }
}
