/*
 * Checks the pick-up request for a pre-sale line. It covers the screen's own limits on the number,
 * a successful request that lowers what is left, and a server refusal when the line was picked
 * through the API while the screen was open. Orders are made and paid through OrderTestBase before
 * any screen opens. submit fills the number field and taps the submit button.
 */
package com.brarono.ebusiness.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.user.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Apply to pick up goods, no more than is left, to an address; the lists reload after it. */
public class ApplyPickActivityTest extends OrderTestBase {

    @Test
    public void applyForNoMoreThanIsLeft() throws Exception {
        // Buying 2 of goods 101 and paying gives a line with 2 left to pick up.
        order("101", 2, true);
        MyOrderActivity orders = myOrders(3, "暂无订单");
        tap(orders, "待提货");
        Activity detail = open(orders, "石岩荔枝（认养）", "剩余数量：2");
        Activity apply = open(detail, "申请提货", "王小明    13800000001", "广东省深圳市宝安区石岩街道塘头村 8 号");
        // An empty number and 3 are refused on the screen itself, since only 2 remain.
        submit(apply, "");
        assertEquals("请输入提取数量！", ShadowToast.getTextOfLatestToast());
        submit(apply, "3");
        assertEquals("提取数量超过最大值！", ShadowToast.getTextOfLatestToast());

        submit(apply, "1");
        waitUntil("the success", () -> texts(apply).contains("申请成功"));
        tap(apply, "确定");
        assertTrue(apply.isFinishing());
        // The detail screen learns of the success only through this result, after which it must
        // show one left.
        shadowOf(detail).receiveResult(apply.getIntent(), Activity.RESULT_OK, apply.getIntent());
        waitUntil("one left", () -> texts(detail).contains("剩余数量：1"));
        tap(orders, "待收货");
        waitUntil("the pick-up to receive", () -> texts(orders).contains("提货数量：1"));
    }

    @Test
    public void serverRefusesMoreThanIsLeftNow() throws Exception {
        order("101", 2, true);
        MyOrderActivity orders = myOrders(2, "石岩荔枝（认养）");
        Activity detail = open(orders, "石岩荔枝（认养）", "剩余数量：2");
        Activity apply = open(detail, "申请提货", "王小明    13800000001");
        // Picking both units through the API leaves 0 on the server. The open screen still counts
        // 2, so it lets 1 through, and the server refuses it.
        applyPick(rowId("1"), 2);
        submit(apply, "1");
        waitUntil("the refusal", () -> "提货数量不能超过剩余数量0".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void submit(Activity apply, String number) {
        ((EditText) apply.findViewById(R.id.edt_need)).setText(number);
        tap(apply, "提交申请");
    }
}
