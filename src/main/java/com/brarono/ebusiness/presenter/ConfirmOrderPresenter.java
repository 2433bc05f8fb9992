/*
 * Drives the order-confirmation screen: it fetches the member's addresses and submits new orders,
 * reporting both back to ComfirmOrderActivity. Each request method stores its own call,
 * addressCall or orderCall, so both requests can be in flight at once and detachView can cancel
 * both before nulling the view. Address results go to showData, while a created order goes to
 * loadDataOKWithCode with code 0. Failures from either request go to the same
 * loadDataFailureWithCode with the server's code and message.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.shoppingcart.ComfirmOrderActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter implements IPresenter {

    private ComfirmOrderActivity activity;
    private retrofit2.Call<ObjModeBean<List<AdrrBean>>> addressCall;
    private retrofit2.Call<ObjModeBean<CreateOrderResult>> orderCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public ConfirmOrderPresenter(IObjModeView view) {
        setActivity(view);
    }

    public void setActivity(IObjModeView activity) {
        // Casts to ComfirmOrderActivity; passing any other IObjModeView throws ClassCastException.
        this.activity = (ComfirmOrderActivity) activity;
    }

    @Override
    public void detachView() {

        if (addressCall != null) {
            addressCall.cancel();
            addressCall = null;
        }
        if (orderCall != null) {
            orderCall.cancel();
            orderCall = null;
        }
        // With the view cleared, the null checks in every callback drop responses that arrive
        // late.
        activity = null;
    }

    public void loadAddressList(String userid) {

        Map<String, Object> params = new HashMap<>();
        // The member id goes under memberId, the same key the address-list presenter sends.
        params.put("memberId", userid);

        retrofit2.Call<ObjModeBean<List<AdrrBean>>> call1 = ApiAdapter.create(ApiManager.class)
                .getAddList(
                        new Request<>(activity,
                                "YOUR_API_TOKEN", params));
        addressCall = call1;
        call1.enqueue(new MyCallBack<ObjModeBean<List<AdrrBean>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<AdrrBean>>> response) {

                if (null != activity) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (null != activity) {
                    activity.loadDataFailureWithCode(code,error);
                }
            }
        });

    }

    /**
     * The caller supplies every order field in params; nothing is added or checked here.
     */
    public void createOrder(Map<String, Object> params) {

        retrofit2.Call<ObjModeBean<CreateOrderResult>> call1 = ApiAdapter.create(ApiManager.class)
                .createGorder(
                        new Request<>(activity,
                                "YOUR_API_TOKEN", params));
        orderCall = call1;
        call1.enqueue(new MyCallBack<ObjModeBean<CreateOrderResult>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<CreateOrderResult>> response) {

                if (null != activity) {
                    // Code 0 marks this as the order result, and the whole body, with its
                    // CreateOrderResult inside, is passed to the view.
                    activity.loadDataOKWithCode(0, response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                // The view gets the code and message, but not which of the two requests failed.
                if (null != activity) {
                    activity.loadDataFailureWithCode(code,error);
                }
            }
        });

    }

}
