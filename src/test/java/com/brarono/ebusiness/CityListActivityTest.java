/*
 * Tests choosing a city on CityListActivity. One test goes from the main screen's located-city
 * label into the list and back, and checks that only the chosen city's goods then show. The other
 * two launch CityListActivity on its own with 深圳市 as its "data" extra. Each test waits until 北京市
 * is listed before pressing anything, because header taps and index touches only act on a fetched
 * list.
 */
package com.brarono.ebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarono.ebusiness.baseactivity.MainActvity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Choosing a city (CityListActivity, from the city label of the pre-sale tab): the located city in the
 * label, the cities A-Z with the letter index, and the goods of the chosen city.
 */
public class CityListActivityTest extends AppTestBase {

    @Test
    public void chosenCityShowsItsGoods() throws Exception {
        MainActvity main = launch(MainActvity.class);
        waitUntil("the located city", () -> texts(main).contains("深圳市"));
        // The label shows the located city, so tapping 深圳市 is what starts CityListActivity.
        click(main, "深圳市");
        Activity cities = launchStarted();
        waitUntil("the cities", () -> texts(cities).containsAll(Arrays.asList("当前定位城市", "深圳市", "B", "北京市", "C", "成都市")));

        click(cities, "成都市");
        assertTrue(cities.isFinishing());
        // Robolectric does not pass the finished activity's result back by itself, so the result
        // code and intent are handed to main here.
        shadowOf(main).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // Main's content is dragged by -300 before the goods are checked.
        drag(main, -300);
        waitUntil("Chengdu's fruit", () -> texts(main).containsAll(Arrays.asList("成都市", "脐橙")));
        // 高山苹果 must be gone, not just outnumbered, to show the list was replaced rather than added
        // to.
        assertFalse(texts(main).contains("高山苹果"));
    }

    @Test
    public void locatedCityHeaderChoosesThatCityOnceTheListIsFetched() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class).putExtra("data", "深圳市");
        CityListActivity cities = launch(CityListActivity.class, intent);
        waitUntil("the cities", () -> texts(cities).contains("北京市"));
        // The tap on the header's located city must finish the screen just as a tap on a list row
        // does.
        click(cities, "深圳市");
        assertTrue(cities.isFinishing());
    }

    @Test
    public void indexLetterBringsItsCitiesToTheTop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class).putExtra("data", "深圳市");
        CityListActivity cities = launch(CityListActivity.class, intent);
        waitUntil("the cities", () -> texts(cities).contains("北京市"));

        // the index lists B C G H K N S W X, one of 27 rows each: K is the fifth
        View index = cities.findViewById(R.id.blade_view);
        // Taking the midpoint of the fifth row (row index 4) avoids landing on a boundary between
        // rows. For a 540 px index, each row is 20 px, so y = 540 × 4.5 / 27 = 90, inside K's row
        // at 80–100.
        float y = index.getHeight() * 4.5f / 27;
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, index.getWidth() / 2f, y, 0));
        // Any scroll posted by the touch runs here, before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(cities);
        // Positions 2 and 3 of the shown texts hold the K header and 昆明市, so K's section is now at
        // the top of the list.
        assertEquals(Arrays.asList("K", "昆明市"), shown.subList(2, 4));
    }
}
