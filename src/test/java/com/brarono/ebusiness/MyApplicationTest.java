/*
 * Checks what the application's start leaves behind for the rest of the app. The API host must
 * equal the hosted test server's URL. The location fields on MyApplication must be filled from a
 * location report. The city list must be cached in the LitePal table of CityBean.
 */
package com.brarono.ebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarono.ebusiness.api.HostConfig;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.been.LocationBaseData;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * What MyApplication.onCreate sets up when the app starts.
 */
public class MyApplicationTest extends AppTestBase {

    @Test
    public void hostComesFromTheSetting() {
        assertEquals(HostedApplication.server().url(), HostConfig.HOST);
    }

    @Test
    public void locationFillsTheApplicationFields() {
        // the report of this start is still to come: forget what an earlier start left
        MyApplication.locationData = LocationBaseData.create();
        // Blanking the city means the assertion below can only pass on a value copied by this
        // start's report.
        MyApplication.city = "";
        // The wait is on locationData.city, and the asserts then check that the separate static
        // fields were filled from the same report.
        waitUntil("a location", () -> "深圳市".equals(MyApplication.locationData.city));
        assertEquals("深圳市", MyApplication.city);
        assertEquals("广东省深圳市福田区深南大道", MyApplication.address);
        assertEquals(22.543096, MyApplication.latitude, 1e-6);
        assertEquals("200", MyApplication.locationData.code);
    }

    @Test
    public void cityListIsCachedOnFirstStart() {
        waitUntil("cached cities", () -> !DataSupport.findAll(CityBean.class).isEmpty());
        List<String> names = new ArrayList<>();
        for (CityBean city : DataSupport.findAll(CityBean.class)) {
            names.add(city.cityname);
        }
        // The whole name list is the failure message, so a miss shows what was cached instead.
        assertTrue(names.toString(), names.contains("深圳市") && names.contains("成都市"));
    }
}
