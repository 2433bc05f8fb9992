package com.brarono.ebusiness.farm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

import java.util.Arrays;

/** A farmer's buyers (爱心买家): the members with a paid order of the farmer's goods or for the farmer. */
public class BuyMemberListTest extends FarmTestBase {

    @Test
    public void listsMembersWithPaidOrders() throws Exception {
        order(apples(), true);
        order(help("2", "1", "5"), false);
        click(farmer("1", "张大伯"), "爱心买家");
        Activity buyers = next();
        waitUntil("the buyers", () -> texts(buyers).contains("会员1"));
        assertEquals(Arrays.asList("返回", "爱心买家", "会员1"), texts(buyers));
    }
}
