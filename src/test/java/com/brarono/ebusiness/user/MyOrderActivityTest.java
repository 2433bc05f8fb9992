/*
 * Seeds orders through OrderTestBase.order, opens my orders at a tab with myOrders and checks what
 * each tab lists. The first test places one unpaid and two paid orders and expects each tab to
 * list only the goods of its state. The second places 31 unpaid orders, pages through the unpaid
 * tab and then returns it to its first page by refreshing.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.user.order.OrderTestBase;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** My orders by tab (all, unpaid, to pick up, to receive, finished), with paging and refresh. */
public class MyOrderActivityTest extends OrderTestBase {

    @Test
    public void eachTabShowsTheOrdersInItsState() throws Exception {
        order("103", 1, false);
        order("101", 2, true);
        order("102", 1, true);
        // The all tab lists orders of every state at once.
        MyOrderActivity orders = myOrders(0, "有机白菜");
        assertTrue(texts(orders).containsAll(Arrays.asList("石岩荔枝（认养）", "高山苹果",
                "订单状态：待付款", "订单状态：待提货", "订单状态：待收货")));
        String[][] tabs = {{"待付款", "有机白菜"}, {"待提货", "石岩荔枝（认养）"}, {"待收货", "高山苹果"}, {"已完成", "暂无订单"}};
        for (String[] tab : tabs) {
            // tab[1] is the goods expected in that tab, or 暂无订单 for the empty finished tab; the
            // inner loop checks that each seeded goods shows exactly when it is the expected one.
            tap(orders, tab[0]);
            waitUntil(tab[0], () -> texts(orders).contains(tab[1]));
            List<String> shown = texts(orders);
            for (String goods : Arrays.asList("有机白菜", "石岩荔枝（认养）", "高山苹果")) {
                assertEquals(tab[0] + " " + goods, goods.equals(tab[1]), shown.contains(goods));
            }
        }
    }

    @Test
    public void unpaidTabLoadsPagesOf30AndRefreshes() throws Exception {
        for (int i = 0; i < 31; i++) {
            order("105", 1, false);
        }
        MyOrderActivity orders = myOrders(1, "散养土鸡蛋（限时）");
        SuperRecyclerView list = list(orders, 1); // rows and the refresh and load-more rows
        // The adapter counts two extra rows besides the orders, so 30 orders on the first page
        // give a count of 32.
        assertEquals(30, list.getAdapter().getItemCount() - 2);
        // Scrolling far past the end reaches the load-more row and asks for page 2, which holds
        // the 31st order.
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() - 2 == 31);
        list.scrollBy(0, 100000);
        // The second scroll brings the last row into view, where an order number ending in 1001
        // must appear.
        waitUntil("the first order", () -> texts(orders).stream().anyMatch(t -> t.startsWith("订单号：") && t.endsWith("1001")));

        // Refreshing drops page 2 and loads page 1 again, and the no-more marker must not remain.
        list.refresh();
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() - 2 == 30);
        assertFalse(texts(orders).contains("没有更多了"));
    }

    /** The list of the tab (0 all .. 4 finished). */
    private static SuperRecyclerView list(MyOrderActivity orders, int tab) {
        // Each tab fragment carries its type in its arguments, and the first fragment whose type
        // matches gives its list.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("type") == tab) {
                return fragment.getView().findViewById(R.id.serve_rcy);
            }
        }
        // No fragment with that type means the tab was never created.
        throw new AssertionError("no tab " + tab);
    }
}
