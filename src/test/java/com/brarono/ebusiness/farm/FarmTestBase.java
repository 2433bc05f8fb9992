package com.brarono.ebusiness.farm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.util.bean.Request;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** What the farm screens' tests share: a farmer's page as the farm list opens it, the next screen, orders paid beforehand. */
abstract class FarmTestBase extends AppTestBase {

    FarmViewActivity farmer(String farmerId, String name) {
        FarmViewActivity farm = launch(FarmViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmViewActivity.class).putExtra("fId", farmerId));
        waitUntil("the farmer", () -> texts(farm).contains(name));
        return farm;
    }

    /** Waits for the screen the app starts next and starts it. */
    Activity next() throws Exception {
        waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchStarted();
    }

    static Map<String, Object> help(String memberId, String farmerId, String amount) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderType", "2");
        order.put("memberId", memberId);
        order.put("farmerId", farmerId);
        order.put("amount", amount);
        return order;
    }

    /** Member 1 buys goods 102 (张大伯's apples) twice to address 1: ¥17.00 and ¥8 post. */
    static Map<String, Object> apples() {
        Map<String, Object> line = new HashMap<>();
        line.put("gdid", "102");
        line.put("number", "2");
        Map<String, Object> order = new HashMap<>();
        order.put("orderType", "0");
        order.put("memberId", "1");
        order.put("addressId", "1");
        order.put("goods", Collections.singletonList(line));
        return order;
    }

    /** Creates the order on the server; pays it from the wallet when asked. */
    static void order(Map<String, Object> order, boolean pay) throws Exception {
        String orid = ApiAdapter.create(ApiManager.class).createGorder(new Request<>(RuntimeEnvironment.getApplication(), "", order)).execute().body().getData().getOrid();
        if (pay) {
            Map<String, Object> map = new HashMap<>();
            map.put("orid", orid);
            map.put("payType", 2);
            ApiAdapter.create(ApiManager.class).payOrder(new Request<>(RuntimeEnvironment.getApplication(), "", map)).execute();
        }
    }

    static double balance(String memberId) throws Exception {
        return ApiAdapter.create(ApiManager.class).getWalletInfo(new Request<>(RuntimeEnvironment.getApplication(), "", Collections.singletonMap("memberId", memberId)))
                .execute().body().getData().getBalance();
    }
}
