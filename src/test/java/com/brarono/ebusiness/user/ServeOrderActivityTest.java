package com.brarono.ebusiness.user;

import static org.junit.Assert.assertTrue;

import com.brarono.ebusiness.AppTestBase;

import org.junit.Test;

/** The after-sales screens as the code has them: nothing opens them; each shows its title only. */
public class ServeOrderActivityTest extends AppTestBase {

    @Test
    public void afterSalesScreensShowTheirTitles() {
        assertTrue(texts(launch(ServeOrderActivity.class)).contains("申请售后"));
        assertTrue(texts(launch(SoldListServeActivity.class)).contains("售后服务"));
    }
}
