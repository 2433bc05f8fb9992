/*
 * Checks an order awaiting pick-up: its detail, with what is left and the growth record, and the
 * pick-up history, which lists each request by state. The history test builds three pick-ups of
 * one line in different states through OrderTestBase before opening any screen.
 */
package com.brarono.ebusiness.user.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brarono.ebusiness.user.MyOrderActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** An order awaiting pick-up, its growth record and its pick-up history. */
public class OrderUnpickDetailActivityTest extends OrderTestBase {

    @Test
    public void awaitingPickUpShowsWhatIsLeftAndTheGrowthRecord() throws Exception {
        order("101", 2, true);
        MyOrderActivity orders = myOrders(2, "石岩荔枝（认养）");
        Activity detail = open(orders, "石岩荔枝（认养）", "生长周期：90天", "剩余数量：2", "张大伯", "X2", "钱包支付", "申请提货");
        // The growth record lists the goods numbers of both units, one per line.
        open(detail, "成长记录", "商品数量", "2", "1010003\n1010004", "张大伯", "果子挂满枝头。");
    }

    @Test
    public void historyShowsEachPickUpByState() throws Exception {
        // Four units and three pick-ups of one each. The first is received. The second ships under
        // the default delay. The third stays unshipped because the delay is raised just before it.
        // One unit is left.
        order("104", 4, true);
        String line = rowId("1");
        applyPick(line, 1);
        receive(rowId("2"));
        applyPick(line, 1);
        ShopServer.shipDelaySeconds = 3600;
        applyPick(line, 1);
        MyOrderActivity orders = myOrders(2, "高原土豆（认种）");
        Activity detail = open(orders, "高原土豆（认种）", "剩余数量：1");

        Activity history = open(detail, "提货记录", "待发货");
        // The expected order puts the newest pick-up first.
        assertEquals(Arrays.asList("待发货", "已发货", "已收货"), statuses(history));
        open(history, "已发货", "农品速递", "确认收货");
    }

    private static List<String> statuses(Activity history) {
        // The list is copied because retainAll changes it in place, and only the three state
        // labels stay, in the order shown.
        List<String> out = new ArrayList<>(texts(history));
        out.retainAll(Arrays.asList("待发货", "已发货", "已收货"));
        return out;
    }
}
