/*
 * Signs in, favourites goods 104 on its detail screen, then opens the favourites list. It checks
 * that the item appears there with its sale type and price, and that clicking it starts
 * SaleDetailActivity with the same gid. The favourite is confirmed by its toast before the list
 * opens, so the list does not load before the favourite is saved.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.detail.SaleDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The favourites list, as the user tab opens it: a goods item favourited on its detail shows there and
 * opens its detail again.
 */
public class MyFavActivityTest extends AppTestBase {

    /**
     * The application is used both to build the detail intent and to read started activities from
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesListOpensTheDetail() throws Exception {
        logIn("13800000001", "123456");
        SaleDetailActivity detail = launch(SaleDetailActivity.class, new Intent(app, SaleDetailActivity.class).putExtra("gid", "104"));
        waitUntil("the goods", () -> texts(detail).contains("高原土豆（认种）"));
        click(detail, "收藏");
        waitUntil("the favourite", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        MyFavActivity favourites = launch(MyFavActivity.class);
        waitUntil("the favourites", () -> texts(favourites).contains("高原土豆（认种）"));
        assertTrue(texts(favourites).containsAll(java.util.Arrays.asList("我的收藏", "预售", "¥2.50/斤")));
        click(favourites, "高原土豆（认种）");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The gid extra carries the goods id back to the detail screen, so the same goods reopen.
        assertEquals("104", next.getStringExtra("gid"));
    }
}
