/*
 * Creates two help orders for farmer 1 that differ in amount and flag, then opens the 扶贫 tab. It
 * checks where each broadcast falls in the tab's text list.
 */
package com.brarono.ebusiness.farm;

import static org.junit.Assert.assertEquals;

import com.brarono.ebusiness.baseactivity.MainActvity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The 扶贫 tab: the help-poor broadcasts, a paid help order's newest first. */
public class HelpPoorFragmentTest extends FarmTestBase {

    @Test
    public void showsBroadcastsNewestFirst() throws Exception {
        order(help("1", "1", "20"), true);
        order(help("1", "2", "30"), false);
        MainActvity main = launch(MainActvity.class);
        click(main, "扶贫");
        waitUntil("the broadcasts", () -> texts(main).contains("小王为张大伯互助了 200 元"));
        List<String> shown = texts(main);
        // Indices 7–8 and 10–12 are positions in the tab's flattened text list. The entry with a
        // time string follows the one without.
        assertEquals(Arrays.asList("互助播报", "小王为张大伯互助了 20.00 元"), shown.subList(7, 9));
        assertEquals(Arrays.asList("互助播报", "小王为张大伯互助了 200 元", "2024-05-01 10:00:00"), shown.subList(10, 13));
    }
}
