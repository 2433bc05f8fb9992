package com.brarono.ebusiness.onsale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.baseactivity.MainActvity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The on-sale tab (OnSaleFragment, second tab of the main screen), as the code has it: the located city,
 * the new / hot / limited tabs, eight sample goods under 新品 and none under the other two.
 */
public class OnSaleFragmentTest extends AppTestBase {

    private static final String SAMPLE = "334s店用户登录4s店用户登录4s店用户登录4s店用户登录";

    @Test
    public void onSaleTabsShowTheirGoods() {
        MainActvity main = launch(MainActvity.class);
        click(main, "现售");
        waitUntil("the on-sale tab", () -> texts(main).containsAll(Arrays.asList("深圳市", "在售", "新品", "热销", "限时")));
        drag(main, -300);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), Collections.frequency(shown, SAMPLE) == 2 && shown.contains("¥100"));

        click(main, "热销");
        assertFalse(texts(main).contains(SAMPLE));
        click(main, "限时");
        assertFalse(texts(main).contains(SAMPLE));
    }
}
