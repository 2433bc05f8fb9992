/*
 * Seeds donation records through the API and checks what the donation screen lists. Two orders are
 * created and paid from the wallet through MyHelpHisActivityTest.payFromWallet, and a third is
 * only created. The list must show the two paid records with the later one first, and leave out
 * the unpaid one.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.util.bean.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My donation records (我的互助): the member's paid donations and help to farmers, newest first.
 */
public class MyFundationActivityTest extends AppTestBase {

    /**
     * Builds the body of an order of the given orderType to the given farmer; memberId is added by
     * the caller or by payFromWallet.
     */
    private static Map<String, Object> gift(String orderType, String farmerId, String amount) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderType", orderType);
        order.put("farmerId", farmerId);
        order.put("amount", amount);
        return order;
    }

    @Test
    public void paidDonationsAndHelpShowNewestFirst() throws Exception {
        logIn("13800000001", "123456");
        MyHelpHisActivityTest.payFromWallet(gift("1", "1", "20"));
        MyHelpHisActivityTest.payFromWallet(gift("2", "2", "5.5"));
        Map<String, Object> unpaid = gift("1", "3", "9");
        unpaid.put("memberId", "1");
        // This order is created but never paid, so it is the record the screen must not list.
        ApiAdapter.create(ApiManager.class).createGorder(new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", unpaid)).execute();

        MyFundationActivity screen = launch(MyFundationActivity.class);
        waitUntil("the records", () -> texts(screen).contains("张大伯"));
        List<String> shown = texts(screen);
        assertEquals(Arrays.asList("返回", "我的互助", "刘大姐"), shown.subList(0, 3));
        // The time is set when the order is paid, so only its format is checked.
        assertTrue(shown.get(3).matches("互助时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Arrays.asList("¥5.50", "张大伯"), shown.subList(4, 6));
        assertEquals(Arrays.asList("¥20.00"), shown.subList(7, 8));
        // Two header texts plus three per record (name, time, amount) give 8, which leaves no room
        // for a third record.
        assertEquals("the unpaid donation is not listed", 8, shown.size());
    }
}
