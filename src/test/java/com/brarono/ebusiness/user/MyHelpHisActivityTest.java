/*
 * Places one paid order of three goods for the signed-in member, opens the screen of farmer 1,
 * follows 我的购买 and checks the purchase history. Only that farmer's goods may be listed, each row
 * showing sale type, name and price. Clicking a row must start the detail screen that matches the
 * order's state, with an orderId starting with D. payFromWallet is also used by
 * MyFundationActivityTest to seed paid records.
 */
package com.brarono.ebusiness.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.farm.FarmViewActivity;
import com.brarono.ebusiness.user.order.OrderReciverDetailActivity;
import com.brarono.ebusiness.user.order.OrderUnpickDetailActivity;
import com.brarono.ebusiness.util.bean.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My purchases from one farmer, opened by 我的购买 on the farmer's screen: the member's paid goods of
 * that farmer, newest first; a row opens the order detail of its state.
 */
public class MyHelpHisActivityTest extends AppTestBase {

    /**
     * Used to read the started activities queued on the application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Creates an order of member 1 (/order/creat) and pays it from the wallet (/order/pay, payType 2). */
    static void payFromWallet(Map<String, Object> order) throws Exception {
        ApiManager api = ApiAdapter.create(ApiManager.class);
        // The caller's map is changed in place, so every order placed here belongs to member 1
        // whatever the map held.
        order.put("memberId", "1");
        // The orid from the create answer ties the payment to the order just created.
        String orid = api.createGorder(new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", order))
                .execute().body().getData().getOrid();
        Map<String, String> pay = new HashMap<>();
        pay.put("orid", orid);
        pay.put("payType", "2");
        // The pay answer must carry code "0"; otherwise the test stops here before any screen is
        // opened.
        assertEquals("0", api.payOrder(new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", pay)).execute().body().getCode());
    }

    private void opensDetail(Activity list, String row, Class<?> detail) {
        click(list, row);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        // Only the prefix is checked, because the order id is generated.
        assertTrue(next.getStringExtra("orderId").startsWith("D"));
    }

    @Test
    public void purchasesFromTheFarmerOpenTheirOrderDetail() throws Exception {
        logIn("13800000001", "123456");
        List<Map<String, String>> goods = new ArrayList<>();
        for (String id : new String[]{"101", "102", "103"}) { // 103 is another farmer's
            Map<String, String> line = new HashMap<>();
            line.put("gdid", id);
            line.put("number", "1");
            goods.add(line);
        }
        Map<String, Object> order = new HashMap<>();
        order.put("orderType", "0");
        order.put("addressId", "1");
        order.put("goods", goods);
        // The goods list and addressId make this a goods order sent to the member's address 1.
        payFromWallet(order);

        FarmViewActivity farm = launch(FarmViewActivity.class, new Intent(app, FarmViewActivity.class).putExtra("fId", "1"));
        waitUntil("the farmer", () -> texts(farm).contains("张大伯"));
        click(farm, "我的购买");
        Activity history = launchStarted();
        // The history loads after the screen opens, so the test waits for its texts.
        waitUntil("the purchases", () -> texts(history).contains("高山苹果"));
        List<String> shown = texts(history);
        // Each row takes five texts starting at index 2, so the second row begins at index 7; the
        // texts at 4 and 6 are not checked.
        assertEquals("购买记录", shown.get(1));
        assertEquals(Arrays.asList("现售", "高山苹果"), shown.subList(2, 4));
        assertEquals("¥8.50", shown.get(5));
        assertEquals(Arrays.asList("预售", "石岩荔枝（认养）"), shown.subList(7, 9));
        // Goods from another farmer must be absent even though they were paid for in the same
        // order.
        assertFalse(shown.contains("有机白菜"));

        opensDetail(history, "高山苹果", OrderReciverDetailActivity.class); // shipped, not yet received
        opensDetail(history, "石岩荔枝（认养）", OrderUnpickDetailActivity.class); // grown goods left to pick up
    }
}
