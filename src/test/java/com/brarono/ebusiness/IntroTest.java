/*
 * Tests the first-launch flow. Clearing "first_launch" makes MainActvity start the intro.
 * Finishing the intro stores first_launch false and opens the recommended counties, and the one
 * county chosen there is saved as the only selected CityInfoTuijian. HostedApplication stores
 * first_launch false, so with no change the intro never opens.
 */
package com.brarono.ebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brarono.ebusiness.baseactivity.MainActvity;
import com.brarono.ebusiness.farm.CityTuijianActivity;
import com.brarono.ebusiness.util.PreferenceUtil;
import com.brarono.ebusiness.util.bean.CityInfoTuijian;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * First launch: the intro, then the recommended counties, then the main screen.
 */
public class IntroTest extends AppTestBase {

    @Test
    public void firstLaunchShowsIntroThenCountiesThenMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the key removed, the app treats the launch as the first one.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("first_launch").commit();
        MainActvity main = launch(MainActvity.class);

        MyAppIntro intro = (MyAppIntro) launchStarted();
        // The fourth page holds the 立即体验 button. The idle lets the jump to that page take effect
        // before the click.
        intro.getPager().setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        click(intro, "立即体验");
        // PreferenceUtil's default here is true, so reading false means the flag was actually
        // stored.
        assertFalse(PreferenceUtil.getBoolean(app, "first_launch", true));
        assertTrue(intro.isFinishing());

        Activity counties = launchStarted();
        assertTrue(counties instanceof CityTuijianActivity);
        waitUntil("the counties", () -> texts(counties).contains("崇州市（成都市）"));
        click(counties, "崇州市（成都市）");
        click(counties, "确定");
        assertTrue(counties.isFinishing());
        List<CityInfoTuijian> picked = DataSupport.where("isSelect = 1").find(CityInfoTuijian.class);
        assertEquals(1, picked.size());
        // The saved row for 崇州市 has county id 510184.
        assertEquals("510184", picked.get(0).getCountyId());
        // Main stays open under the intro and the counties screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void onceSeenTheIntroDoesNotOpen() {
        launch(MainActvity.class);
        // With first_launch already false, MainActvity starts no other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
