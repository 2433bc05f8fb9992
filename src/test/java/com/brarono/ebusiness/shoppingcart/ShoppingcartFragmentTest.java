/*
 * Every test starts from memberWithCart: member 1 logged in with goods 102 and 103 in the server
 * cart, one from each farmer. cartTab opens the main screen's cart tab and waits for both rows.
 * badge reads the sticky "car" broadcast's count, and serverCart fetches the cart from the API.
 * Tests compare on-screen totals and quantities with both sources.
 */
package com.brarono.ebusiness.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;
import android.widget.TextView;

import com.brarono.ebusiness.R;
import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.detail.SaleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The cart: the main screen's tab and ShopCarActivity (a goods detail's cart icon). Rows by farmer,
 * ticks and their total, +1/−1, delete after a confirm, the "car" badge.
 */
public class ShoppingcartFragmentTest extends CartTestBase {

    @Before
    public void memberWithCart() throws Exception {
        logIn("13800000001", "123456");
        addToCart("102", "高山苹果");
        addToCart("103", "有机白菜");
    }

    private MainActvity cartTab() {
        MainActvity main = launch(MainActvity.class);
        clickIn(main.findViewById(R.id.tablayout), "购物车");
        waitUntil("the cart rows", () -> texts(main).containsAll(Arrays.asList("张大伯", "高山苹果", "刘大姐", "有机白菜")));
        return main;
    }

    private static int badge() {
        // With a null receiver, registerReceiver returns the current sticky intent for "car"
        // without registering; a missing num yields -1.
        return RuntimeEnvironment.getApplication().registerReceiver(null, new IntentFilter("car")).getIntExtra("num", -1);
    }

    private static List<ShoppingCartBean> serverCart() throws Exception {
        return answer(api().getBucketList(data("mid", "1"))).getData();
    }

    @Test
    public void cartTabShowsRowsByFarmerAndTheTickedTotal() {
        MainActvity main = cartTab();
        assertEquals(2, badge());
        assertTrue(texts(main).contains("合计：¥0.0"));
        // Ticking the row adds its price to the total: 0.0 becomes 8.5.
        click(main, "选择");
        assertTrue(texts(main).contains("合计：¥8.5"));
    }

    @Test
    public void cartIconOfAGoodsDetailOpensTheCartOverTheMainScreen() throws Exception {
        launch(MainActvity.class);
        SaleDetailActivity detail = detail("102", "高山苹果");
        click(detail, "购物车");
        ShopCarActivity car = (ShopCarActivity) next();
        waitUntil("the cart rows", () -> texts(car).containsAll(Arrays.asList("购物车", "高山苹果", "有机白菜")));
    }

    @Test
    public void plusAndMinusKeepTheQuantityFromOneToTheStock() throws Exception {
        MainActvity main = cartTab();
        click(main, "选择");
        ShadowToast.reset();
        // Plus raises the quantity to 2: the total doubles to 17.0 and the server count follows.
        click(main, "＋");
        waitUntil("操作成功", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(main).contains("合计：¥17.0"));
        assertEquals(2, serverCart().get(0).getNumber());

        ShadowToast.reset();
        click(main, "－");
        waitUntil("操作成功", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // A second minus at quantity 1 is ignored: no toast, total stays 8.5, server count 1.
        click(main, "－");
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(texts(main).contains("合计：¥8.5"));
        assertEquals(1, serverCart().get(0).getNumber());

        // Raises the server quantity by 49 to 50 without the screen knowing. The next plus is
        // refused with 库存不足, the row keeps showing 1, and the server stays at 50.
        api().addShop(data("mid", "1", "gid", "102", "number", "49")).execute();
        ShadowToast.reset();
        click(main, "＋");
        waitUntil("库存不足", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tx_num)).getText().toString());
        assertEquals(50, serverCart().get(0).getNumber());
    }

    @Test
    public void deleteRemovesTheRowOnlyAfterTheConfirm() throws Exception {
        MainActvity main = cartTab();
        click(main, "删除");
        assertTrue(texts(main).contains("确定将该商品移出购物车吗？"));
        // Cancelling the confirm leaves both rows on the server.
        click(main, "取消");
        assertEquals(2, serverCart().size());

        click(main, "删除");
        click(main, "确定");
        waitUntil("删除成功", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(main).contains("高山苹果"));
        // After the delete the badge drops to 1, and only 有机白菜 is left on the server.
        assertEquals(1, badge());
        assertEquals("有机白菜", serverCart().get(0).getName());
    }
}
