/*
 * Checks the village chooser reached from the 农场 tab's 地区 entry and how each choice narrows the
 * tab's farmer list. villages() opens the tab, waits for its farmers, then starts the village
 * screen. farmersShown checks the farm tab afterwards. One test picks a village, which closes the
 * chooser and filters to that place. The other first has no recommended county, then picks one
 * through a county search, and finally reopens the chooser from 推荐 to go back to all areas.
 */
package com.brarono.ebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarono.ebusiness.baseactivity.MainActvity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Choosing a village: the farm tab's 地区 opens VaillageListActivity, whose answer (an EventBus Bundle
 * with the VillageBean under "data") narrows the tab's farmers to that place.
 */
public class VaillageListActivityTest extends AppTestBase {

    /**
     * Set by villages() so farmersShown can read the farm tab after the village screen has
     * finished.
     */
    private MainActvity main;

    private Activity villages() throws Exception {
        main = launch(MainActvity.class);
        click(main, "农场");
        // Waiting for a known farmer row makes sure the tab has loaded before 地区 is clicked.
        waitUntil("the farmers", () -> texts(main).contains("刘大姐  山坡菜园"));
        click(main, "地区");
        Activity villages = launchStarted();
        waitUntil("the villages", () -> texts(villages).contains("塘头村"));
        return villages;
    }

    /** The first farmers of the tab (the screen shows two rows) are the place's. */
    private void farmersShown(String... names) {
        // names[0] must be shown, and each of the two known farmers must be shown exactly when
        // listed in names. For example, farmersShown("李奶奶  独居老人的蜂场") needs 李奶奶's row, with both
        // 张大伯's and 刘大姐's rows absent.
        waitUntil("the farmers of the place " + Arrays.toString(names), () -> {
            List<String> shown = texts(main);
            return shown.contains(names[0])
                    && Arrays.asList(names).contains("张大伯  石岩荔枝园") == shown.contains("张大伯  石岩荔枝园")
                    && Arrays.asList(names).contains("刘大姐  山坡菜园") == shown.contains("刘大姐  山坡菜园");
        });
    }

    @Test
    public void chosenVillageNarrowsTheFarmList() throws Exception {
        Activity villages = villages();
        // The first twelve texts in order: header, search entry, current choice, then the county
        // and village entries.
        assertEquals(Arrays.asList("返回", "选择村镇", "地区", "搜索推荐县区", "当前选择", "地区", "推荐县区",
                "安宁市", "八街镇", "宝安区", "石岩村", "塘头村"), texts(villages).subList(0, 12));
        click(villages, "八街镇");
        // isFinishing right after the click means a village choice closes the chooser at once.
        assertTrue(villages.isFinishing());
        assertTrue(texts(main).contains("八街镇"));
        farmersShown("李奶奶  独居老人的蜂场");
    }

    @Test
    public void recommendedCountyAndAllAreas() throws Exception {
        Activity villages = villages();
        click(villages, "推荐县区");
        // With no county recommended yet, 推荐县区 must leave the chooser open.
        assertFalse("no county recommended yet", villages.isFinishing());

        click(villages, "搜索推荐县区");
        Activity counties = launchStarted();
        waitUntil("the counties", () -> texts(counties).contains("崇州市（成都市）"));
        click(counties, "崇州市（成都市）");
        click(counties, "确定");
        // After 确定 in the county screen, the same click now applies 崇州市, leaving only 刘大姐's row.
        click(villages, "推荐县区");
        farmersShown("刘大姐  山坡菜园");

        click(main, "推荐");
        Activity again = launchStarted();
        waitUntil("the villages", () -> texts(again).contains("塘头村"));
        // 地区 in the reopened chooser clears the filter, so both farmers show again.
        click(again, "地区");
        farmersShown("张大伯  石岩荔枝园", "刘大姐  山坡菜园");
    }
}
