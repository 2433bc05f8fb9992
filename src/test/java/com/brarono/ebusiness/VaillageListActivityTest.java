package com.brarono.ebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brarono.ebusiness.been.VillageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Choosing a village (VaillageListActivity, "sel_name" the current choice). Nothing in the app opens it or
 * takes its answer, an EventBus Bundle with the VillageBean under "data"; the tests start it as a caller
 * would and take the answer themselves.
 */
public class VaillageListActivityTest extends AppTestBase {

    /** Takes the chosen village as a caller of the screen would. */
    public static class Caller {
        VillageBean chosen;

        @Subscribe
        public void onVillage(Bundle bundle) {
            chosen = (VillageBean) bundle.getSerializable("data");
        }
    }

    private final Caller caller = new Caller();

    @Before
    public void register() {
        EventBus.getDefault().register(caller);
    }

    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VaillageListActivity.class).putExtra("sel_name", "石岩村");
        Activity villages = launch(VaillageListActivity.class, intent);
        waitUntil("the villages", () -> texts(villages).contains("塘头村"));
        return villages;
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(caller);
    }

    @Test
    public void chosenVillageGoesBackToTheCaller() {
        Activity villages = open();
        assertEquals(Arrays.asList("返回", "选择村镇", "地区", "搜索推荐县区", "当前选择", "石岩村", "推荐县区",
                "安宁市", "八街镇", "宝安区", "石岩村", "塘头村"), texts(villages));
        click(villages, "塘头村");
        assertEquals("塘头村", caller.chosen.getVillageName());
        assertEquals("宝安区", caller.chosen.getAreaName());
        assertTrue(villages.isFinishing());
    }

    @Test
    public void areaAndRecommendedCountyAnswers() throws Exception {
        Activity villages = open();
        click(villages, "推荐县区");
        assertNull("no county recommended yet", caller.chosen);
        assertFalse(villages.isFinishing());

        click(villages, "搜索推荐县区");
        Activity counties = launchStarted();
        waitUntil("the counties", () -> texts(counties).contains("崇州市（成都市）"));
        click(counties, "崇州市（成都市）");
        click(counties, "确定");
        click(villages, "推荐县区");
        assertEquals("推荐", caller.chosen.getVillageName());

        click(open(), "地区");
        assertEquals("地区", caller.chosen.getVillageName());
    }
}
