/*
 * Drives the unpaid-order detail screen by holding its activity as the view and running three
 * requests for it: the order detail, the pay info and the cancellation. Each of the three request
 * methods builds a Request from a parameter map and gets a Retrofit call from the ApiManager
 * service that ApiAdapter creates. It stores the call in its own field and enqueues it. Results
 * reach the activity through MyCallBack only while the activity is still set and not finishing.
 * detachView cancels whichever calls are still stored and drops the activity.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.been.OrderDetailBean;
import com.brarono.ebusiness.user.order.OrderUnpayDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 待付款订单详情的P层
 */

public class OrderUnpayDetailPresenter implements IPresenter {
    /**
     * Typed as the concrete activity because the callbacks call its showData and coded-result
     * methods; setView casts, so any other IObjModeView throws ClassCastException.
     */
    private OrderUnpayDetailActivity activity;

    /**
     * One field per request type, so detachView can cancel each; calling the same method again
     * overwrites the field, and only the newest call stays cancellable.
     */
    private retrofit2.Call<ObjModeBean<OrderDetailBean>> detailCall;
    private retrofit2.Call<ObjModeBean<CreateOrderResult>> payInfoCall;
    private retrofit2.Call<ObjModeBean> cancelCall;


    /**
     * Generic code attaches the view as Object; it is cast to IObjModeView and then to the
     * activity.
     */
    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    public OrderUnpayDetailPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (OrderUnpayDetailActivity) view;
    }

    @Override
    public void detachView() {
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        if (payInfoCall != null) {
            payInfoCall.cancel();
            payInfoCall = null;
        }

        if (cancelCall != null) {
            cancelCall.cancel();
            cancelCall = null;
        }
        // Cleared after cancelling, so a callback already on its way sees null and leaves the view
        // alone.
        activity = null;
    }

    /**
     * Sends the order id under "orderId", whereas loadPayInfo and cancelOrder2 send it under
     * "orid".
     */
    public void loadUnpayDetail(String orid) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orid);
        // The activity goes into the Request together with the same fixed key string that every
        // request in these presenters uses.
        Request<Object> orderRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        detailCall = ApiAdapter.create(ApiManager.class).getUnPayDetail(orderRequest);
        detailCall.enqueue(new MyCallBack<ObjModeBean<OrderDetailBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<OrderDetailBean>> result) {
                // The response can arrive after detachView (activity null) or while the activity
                // is finishing; in both cases it is dropped.
                if (activity != null && !activity.isFinishing()) {
                    activity.showData(result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });

    }

    /**
     * Success is reported as code 1 and cancelOrder2 reports code 2, so the activity's single
     * loadDataOKWithCode handler can tell the two results apart.
     */
    public void loadPayInfo(String orid) {
        Map<String, Object> map = new HashMap<>();
        map.put("orid", orid);
        Request<Object> orderRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        payInfoCall = ApiAdapter.create(ApiManager.class).getPayInfo(orderRequest);
        payInfoCall.enqueue(new MyCallBack<ObjModeBean<CreateOrderResult>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<CreateOrderResult>> result) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataOKWithCode(1, result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }

    /**
     * Failures from this call and from the other two both go to loadDataFailureWithCode with the
     * server status and message.
     */
    public void cancelOrder2(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orid", orderId);
        Request<Object> cancelRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        cancelCall = ApiAdapter.create(ApiManager.class).cancelOrder(cancelRequest);
        cancelCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> result) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataOKWithCode(2, result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }
}
