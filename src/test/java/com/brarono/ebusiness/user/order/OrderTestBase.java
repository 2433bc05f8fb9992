package com.brarono.ebusiness.user.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.been.GoodOrderBean;
import com.brarono.ebusiness.user.MyOrderActivity;
import com.brarono.ebusiness.util.bean.Request;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the order screens' tests: member 1 logged in, orders made over the server's order
 * endpoints, my orders opened at a tab as the user screen opens them. A tall screen shows whole details.
 */
@Config(qualifiers = "h1000dp")
public abstract class OrderTestBase extends AppTestBase {

    protected final ApiManager api = ApiAdapter.create(ApiManager.class);

    @Before
    public void logInMember() throws Exception {
        logIn("13800000001", "123456");
    }

    /** Request envelope of the app around data. */
    protected static Request<Object> request(Object data) {
        return new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", data);
    }

    /**
     * Orders goods as ComfirmOrderActivity sends them (one {gdid, number} line, the seed address) and, when
     * paid, pays from the wallet as PayAcitivity does: the order's id.
     */
    protected String order(String goodsId, int number, boolean paid) throws Exception {
        GoodOrderBean line = new GoodOrderBean();
        line.setGdid(goodsId);
        line.setNumber(String.valueOf(number));
        Map<String, Object> data = new HashMap<>();
        data.put("orderType", "0");
        data.put("memberId", "1");
        data.put("addressId", "1");
        data.put("goods", Collections.singletonList(line));
        String orid = api.createGorder(request(data)).execute().body().getData().getOrid();
        if (paid) {
            pay(orid);
        }
        return orid;
    }

    /** Orders help of an amount to farmer 1, as FarmHelpActivity sends it: the order's id. */
    protected String helpOrder(String amount) throws Exception {
        Map<String, Object> help = new HashMap<>();
        help.put("orderType", "2");
        help.put("memberId", "1");
        help.put("farmerId", "1");
        help.put("amount", amount);
        return api.createGorder(request(help)).execute().body().getData().getOrid();
    }

    /** Pays an order from the wallet, as PayAcitivity sends it. */
    protected void pay(String orid) throws Exception {
        Map<String, Object> payment = new HashMap<>();
        payment.put("orid", orid);
        payment.put("payType", 2);
        api.payOrder(request(payment)).execute();
    }

    /** The id of the newest row of my orders in a state ("1" to pick up, "2" to receive...): a line or a pick-up. */
    protected String rowId(String status) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("memberId", "1");
        data.put("page", "1");
        data.put("rows", "30");
        data.put("status", status);
        return api.getOrderList(request(data)).execute().body().getData().getRows().get(0).getOrderId();
    }

    /** Applies to pick up num of a pre-sale line to the seed address, as ApplyPickActivity sends it. */
    protected void applyPick(String lineId, int num) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("orderDetailId", lineId);
        data.put("goId", "101");
        data.put("num", String.valueOf(num));
        data.put("addrId", "1");
        api.applyPickAction(request(data)).execute();
    }

    /** Confirms receipt of a shipped line or pick-up, as OrderReciverDetailActivity sends it. */
    protected void receive(String id) throws Exception {
        api.confirmRecive(request(Collections.singletonMap("orderId", id))).execute();
    }

    /** My orders at a tab (index 0 all .. 4 finished), as the user screen opens it, once its rows show. */
    protected MyOrderActivity myOrders(int index, String shows) {
        MyOrderActivity orders = launch(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", index));
        waitUntil(shows, () -> texts(orders).contains(shows));
        return orders;
    }

    /** Clicks what shows the text and starts the screen that opens; waits until it shows all that is awaited. */
    protected Activity open(Activity from, String text, String... shows) throws Exception {
        tap(from, text);
        Activity next = next();
        waitUntil(Arrays.toString(shows), () -> texts(next).containsAll(Arrays.asList(shows)));
        return next;
    }

    /** Starts the screen the app opens next, once it has asked for one (some open after the server's answer). */
    protected Activity next() throws Exception {
        waitUntil("a new screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchStarted();
    }

    /** Clicks what shows the text and lets the screen draw what follows (a dialog, a new page). */
    protected static void tap(Activity activity, String text) {
        click(activity, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
