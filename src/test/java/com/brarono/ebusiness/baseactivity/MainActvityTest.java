/*
 * Checks that the first seven texts of MainActvity are its tab labels, and that clicking each tab
 * shows its own mark text and none of the six others.
 */
package com.brarono.ebusiness.baseactivity;

import static org.junit.Assert.assertEquals;

import com.brarono.ebusiness.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: its seven tabs, each showing its own screen.
 */
public class MainActvityTest extends AppTestBase {

    @Test
    public void eachTabShowsItsScreen() {
        List<String> tabs = Arrays.asList("预售", "现售", "农场", "扶贫", "购物车", "消息", "我的");
        // a text that only that tab's screen shows
        List<String> marks = Arrays.asList("水果", "热销", "平台助农金额", "互助播报", "购物车空空的，点击刷新", "暂无消息", "我的订单");
        MainActvity main = launch(MainActvity.class);
        assertEquals(tabs, texts(main).subList(0, 7));
        // Going from the last tab back to the first makes every click, including 预售's, a switch
        // away from another tab.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            click(main, tabs.get(i));
            String mark = marks.get(i);
            waitUntil(tabs.get(i) + " showing " + mark, () -> texts(main).contains(mark));
            List<String> shown = texts(main);
            for (String other : marks) {
                // The expected value is whether this mark is the tab's own. For example, under 购物车
                // "水果" must be absent and "购物车空空的，点击刷新" present.
                assertEquals(other + " under " + tabs.get(i), other.equals(mark), shown.contains(other));
            }
        }
    }
}
