/*
 * From a farmer's page, 爱心商品 lists that farmer's love goods. For farmer 3 the list shows 土蜂蜜 with
 * its price and remaining stock, and its row opens SaleDetailActivity with gid "109". For farmer 1
 * it shows the empty-list text.
 */
package com.brarono.ebusiness.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarono.ebusiness.detail.SaleDetailActivity;

import org.junit.Test;

/** A farmer's love goods (爱心商品: goods of farmers who cannot work), from the farmer's page. */
public class AllLoveGoodsActivityTest extends FarmTestBase {

    @Test
    public void showsTheFarmersLoveGoods() throws Exception {
        click(farmer("3", "李奶奶"), "爱心商品");
        Activity love = next();
        waitUntil("the goods", () -> texts(love).contains("土蜂蜜"));
        assertTrue(texts(love).contains("¥60.00/瓶  剩余30"));
        click(love, "土蜂蜜");
        Activity detail = next();
        assertEquals(SaleDetailActivity.class, detail.getClass());
        // The goods id is passed as the string extra "gid".
        assertEquals("109", detail.getIntent().getStringExtra("gid"));
    }

    @Test
    public void aFarmerWhoWorksHasNone() throws Exception {
        click(farmer("1", "张大伯"), "爱心商品");
        Activity love = next();
        waitUntil("the empty list", () -> texts(love).contains("暂无数据"));
    }
}
