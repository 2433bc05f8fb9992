/*
 * Walks orders into the confirm screen by two paths: ticking cart rows and pressing 去结算, or
 * pressing 立即购买 on a goods detail. Each test logs in and fills the cart or picks goods through
 * CartTestBase. It then reads the confirm screen's address, farmer groups, subtotals and total,
 * and follows 提交订单 to the pay screen. An address chosen in ChooseAdrrListActivity is handed back
 * to the confirm screen by receiveResult.
 */
package com.brarono.ebusiness.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.user.ChooseAdrrListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The confirm screen, from the cart's 去结算 and a goods detail's 立即购买: the default address or a chosen
 * one, the goods by farmer, the total with each farmer's highest post fee, 提交订单 to the pay screen.
 */
public class ComfirmOrderActivityTest extends CartTestBase {

    /**
     * Opens the goods detail, presses 立即购买 and launches whatever screen that started.
     */
    private Activity buyNow(String gid, String name) throws Exception {
        click(detail(gid, name), "立即购买");
        return next();
    }

    /**
     * Waits until every given text is on screen; the wait's label is the list of texts.
     */
    private static void shows(Activity screen, String... texts) {
        waitUntil(Arrays.toString(texts), () -> texts(screen).containsAll(Arrays.asList(texts)));
    }

    /** Ticks the cart row that shows the goods. */
    private static void tick(Activity main, String goods) {
        // Finds the ticks by their 选择 content description. Each tick's grandparent is the row,
        // whose tv_name holds the goods name, and the click goes to the tick's parent. The test
        // fails if no row matches, e.g. when the row is not laid out.
        ArrayList<View> checks = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(checks, "选择", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View check : checks) {
            View row = (View) check.getParent().getParent();
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(goods)) {
                ((View) check.getParent()).performClick();
                return;
            }
        }
        fail("no cart row of " + goods);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void checkoutFromTheCartOrdersTheTickedRowsWithEachFarmersSubtotal() throws Exception {
        logIn("13800000001", "123456");
        addToCart("102", "高山苹果");
        addToCart("103", "有机白菜");
        addToCart("105", "散养土鸡蛋（限时）");
        MainActvity main = launch(MainActvity.class);
        clickIn(main.findViewById(R.id.tablayout), "购物车");
        shows(main, "高山苹果", "有机白菜", "散养土鸡蛋（限时）");
        click(main, "去结算");
        // With nothing ticked, 去结算 only toasts and starts no screen.
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast());

        tick(main, "高山苹果");
        tick(main, "散养土鸡蛋（限时）");
        click(main, "去结算");
        Activity confirm = next();
        // Two farmer groups: 张大伯 with 8.5 and 16.5, 刘大姐 with 1.5 and 13.5. The total is 16.5 +
        // 13.5 = 30.0. The unticked 有机白菜 is left out.
        shows(confirm, "王小明", "默认", "张大伯", "8.5点", "16.5点", "刘大姐", "1.5点", "13.5点", "合计：¥30.0");
        assertFalse(texts(confirm).toString().contains("有机白菜"));
        click(confirm, "提交订单");
        Activity pay = next();
        shows(pay, "¥30.00去支付");
        // Three goods were added and two ordered, so one row is left in the server cart.
        assertEquals(1, answer(api().getBucketList(data("mid", "1"))).getData().size());
    }

    @Test
    public void eachFarmersSubtotalStaysAfterScrollingDownAndBack() throws Exception {
        logIn("13800000001", "123456");
        addToCart("101", "石岩荔枝（认养）");
        addToCart("102", "高山苹果");
        addToCart("103", "有机白菜");
        addToCart("105", "散养土鸡蛋（限时）");
        MainActvity main = launch(MainActvity.class);
        clickIn(main.findViewById(R.id.tablayout), "购物车");
        shows(main, "高山苹果");
        tick(main, "石岩荔枝（认养）");
        tick(main, "高山苹果");
        // The lower two rows come into view only after this drag, so they are ticked after it.
        drag(main, -600);
        tick(main, "有机白菜");
        tick(main, "散养土鸡蛋（限时）");
        click(main, "去结算");
        Activity confirm = next();
        shows(confirm, "张大伯");
        // Scrolling down and back rebinds the rows. Each farmer's 33.5 and 43.5 must come back,
        // and no row may show 25.0点.
        drag(confirm, -600);
        drag(confirm, 600);
        drag(confirm, -250);
        shows(confirm, "脆甜多汁", "33.5点", "43.5点", "刘大姐");
        assertFalse(texts(confirm).contains("25.0点"));
    }

    @Test
    public void buyNowTakesTheGoodsWithItsPostFee() throws Exception {
        logIn("13800000001", "123456");
        Activity confirm = buyNow("103", "有机白菜");
        // Buying one 有机白菜 at once totals ¥8.0, and the pay screen shows ¥8.00.
        shows(confirm, "王小明", "刘大姐", "合计：¥8.0");
        click(confirm, "提交订单");
        shows(next(), "¥8.00去支付");
    }

    @Test
    public void aChosenAddressReplacesTheDefault() throws Exception {
        logIn("13800000001", "123456");
        // Adds a second address for member 1; the confirm screen still opens on 王小明, so this one
        // is not shown first.
        api().addAddr(data("memberId", "1", "consigneeName", "李阿姨", "consigneeMobile", "13900000009",
                "addrStatus", "0", "selectAddr", "广东省深圳市南山区", "detailAddr", "科技园 1 号")).execute();
        Activity confirm = buyNow("103", "有机白菜");
        shows(confirm, "王小明");
        click(confirm, "王小明");
        ChooseAdrrListActivity choose = (ChooseAdrrListActivity) next();
        shows(choose, "李阿姨");
        click(choose, "李阿姨");
        assertTrue(choose.isFinishing());
        // Hands the picker's result back to the confirm screen so it can show the chosen address.
        shadowOf(confirm).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        shows(confirm, "李阿姨", "广东省深圳市南山区科技园 1 号");
        // The chosen address carries no 默认 label.
        assertFalse(texts(confirm).contains("默认"));
    }

    @Test
    public void noAddressIsRefused() throws Exception {
        // Member 2 starts with no address here, so the screen offers to add one and 提交订单 is
        // refused.
        logIn("13800000002", "654321");
        Activity confirm = buyNow("103", "有机白菜");
        shows(confirm, "＋ 添加收货地址");
        click(confirm, "提交订单");
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
    }
}
