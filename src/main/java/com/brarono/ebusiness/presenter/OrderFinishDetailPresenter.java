/*
 * Loads the detail of one order as an OrderFinishBean for OrderFinishDetailActivity.
 * loadOrderFinishDetail sends the order id as the only parameter and enqueues the request. It
 * passes the body to showData, or the failure code and message to loadDataFailureWithCode.
 * Delivery requires the activity to be set and not finishing. detachView cancels the pending
 * request and clears the view.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.OrderFinishBean;
import com.brarono.ebusiness.user.order.OrderFinishDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

public class OrderFinishDetailPresenter implements IPresenter {
    private OrderFinishDetailActivity activity;

    /**
     * Latest detail request; a repeat load replaces it, and detachView cancels only the current
     * one.
     */
    private retrofit2.Call<ObjModeBean<OrderFinishBean>> call;


    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public OrderFinishDetailPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // ClassCastException if the view is not an OrderFinishDetailActivity.
        this.activity = (OrderFinishDetailActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        activity = null;
    }

    public void loadOrderFinishDetail(final String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        Request request = new Request(activity, "YOUR_API_KEY", params);
        call = ApiAdapter.create(ApiManager.class).getOrderFinishDetail(request);
        call.enqueue(new MyCallBack<ObjModeBean<OrderFinishBean>>() {
            @Override
            public void onSuc(final retrofit2.Response<ObjModeBean<OrderFinishBean>> data) {
                // Skips delivery once detachView has run or while the activity is finishing, so a
                // closing screen is never updated.
                if (activity != null && !activity.isFinishing())
                    activity.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null && !activity.isFinishing())
                    activity.loadDataFailureWithCode(code, msg);

            }
        });
    }


}
