/*
 * Shows an order awaiting receipt in OrderReciverDetailActivity and lets the user confirm receipt.
 * loadReceiverDetail and confirmReceive each send the order id as the only parameter, through
 * separate request fields. Detail results go to showData, while a confirm success goes to
 * loadDataOKWithCode, which keeps the two outcomes apart; both report failures to
 * loadDataFailureWithCode. Delivery happens only while the activity is set and not finishing.
 * detachView cancels both requests and clears the view.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.OrderFinishBean;
import com.brarono.ebusiness.user.order.OrderReciverDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

public class OrderReceiverDetailPresenter implements IPresenter {
    private OrderReciverDetailActivity activity;

    private retrofit2.Call<ObjModeBean<OrderFinishBean>> call;
    /**
     * Kept apart from call so a confirm does not replace a pending detail load, and detachView
     * cancels both.
     */
    private retrofit2.Call<ObjModeBean> confirmCall;


    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public OrderReceiverDetailPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // ClassCastException if the view is not an OrderReciverDetailActivity.
        this.activity = (OrderReciverDetailActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (confirmCall != null) {
            confirmCall.cancel();
            confirmCall = null;
        }
        activity = null;
    }

    public void loadReceiverDetail(final String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        Request request = new Request(activity, "YOUR_API_KEY", params);
        // The body reuses OrderFinishBean, so the activity reads the same shape as a finished
        // order's detail.
        call = ApiAdapter.create(ApiManager.class).getReciverDetail(request);
        call.enqueue(new MyCallBack<ObjModeBean<OrderFinishBean>>() {
            @Override
            public void onSuc(final retrofit2.Response<ObjModeBean<OrderFinishBean>> data) {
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

    /**
     * Only reports back; nothing here reloads the detail, and the activity decides what follows a
     * successful confirm.
     */
    public void confirmReceive(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        Request request = new Request(activity, "YOUR_API_KEY", params);
        confirmCall = ApiAdapter.create(ApiManager.class).confirmRecive(request);
        confirmCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> data) {
                // 1：确认收货请求的结果码
                if (activity != null && !activity.isFinishing())
                    activity.loadDataOKWithCode(1, data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed confirm reaches the same loadDataFailureWithCode as a failed detail
                // load, so the code and message are all the activity has to tell them apart.
                if (activity != null && !activity.isFinishing())
                    activity.loadDataFailureWithCode(code, msg);
            }
        });
    }
}
