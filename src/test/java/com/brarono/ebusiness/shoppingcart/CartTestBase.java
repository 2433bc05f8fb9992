package com.brarono.ebusiness.shoppingcart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarono.ebusiness.AppTestBase;
import com.brarono.ebusiness.R;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.detail.SaleDetailActivity;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/** What the cart and pay tests share: a goods detail, its 加入购物车, the next screen, the server's answers. */
abstract class CartTestBase extends AppTestBase {

    static ApiManager api() {
        return ApiAdapter.create(ApiManager.class);
    }

    /** The goods detail as the app opens it ("gid"), once it shows the goods' name. */
    SaleDetailActivity detail(String gid, String name) {
        SaleDetailActivity detail = launch(SaleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailActivity.class).putExtra("gid", gid));
        waitUntil(name, () -> texts(detail).contains(name));
        return detail;
    }

    SaleDetailActivity addToCart(String gid, String name) {
        SaleDetailActivity detail = detail(gid, name);
        ShadowToast.reset();
        click(detail, "加入购物车");
        waitUntil("添加成功", () -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        return detail;
    }

    /** The screen the app starts next, once it has asked for one. */
    Activity next() throws ClassNotFoundException {
        waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launchStarted();
    }

    static Request<Map<String, Object>> data(Object... keysAndValues) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new Request<>(RuntimeEnvironment.getApplication(), "YOUR_API_KEY", data);
    }

    static <T> ObjModeBean<T> answer(Call<ObjModeBean<T>> call) throws Exception {
        return call.execute().body();
    }

    /** An order of one goods to the member's address, as the confirm screen creates it. */
    static CreateOrderResult order(String memberId, String addressId, String gid) throws Exception {
        Map<String, String> line = new HashMap<>();
        line.put("gdid", gid);
        line.put("number", "1");
        return answer(api().createGorder(data("orderType", "0", "memberId", memberId, "addressId", addressId,
                "goods", Collections.singletonList(line)))).getData();
    }

    /** The pay screen as the confirm screen opens it ("pay_info"). */
    PayAcitivity payScreen(CreateOrderResult order) {
        PayAcitivity pay = launch(PayAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayAcitivity.class).putExtra("pay_info", order));
        waitUntil("the balance", () -> !((TextView) pay.findViewById(R.id.walletnum)).getText().toString().isEmpty());
        return pay;
    }

    /** Whether the server still takes the order as unpaid. */
    static boolean unpaid(CreateOrderResult order) throws Exception {
        return "0".equals(answer(api().getPayInfo(data("orid", order.getOrid()))).getCode());
    }
}
