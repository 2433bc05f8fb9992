/*
 * Serves the pickup detail screen. loadReceiverDetail fetches the finished-order data for
 * showData. confirmReceive posts the pickup confirmation and reports success with code 1 through
 * loadDataOKWithCode. Both send the order id under "orderId" and keep their Retrofit call in a
 * field, so detachView can cancel whichever is pending before clearing the activity. Callbacks
 * reach the view only while the activity is set and not finishing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.OrderFinishBean;
import com.brarono.ebusiness.user.order.PickDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 取货详情页的P层
 */

public class PickDetailPresenter  implements IPresenter{
    /**
     * setView casts to PickDetailActivity, so any other view type throws ClassCastException.
     */
    private PickDetailActivity activity;

    private retrofit2.Call<ObjModeBean<OrderFinishBean>> detailCall;
    private retrofit2.Call<ObjModeBean> confirmCall;


    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    public PickDetailPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (PickDetailActivity) view;
    }

    /**
     * Both calls are cancelled before the activity is dropped, so neither answer can reach a
     * screen that has gone.
     */
    @Override
    public void detachView() {
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        if(confirmCall != null){
            confirmCall.cancel();
            confirmCall = null;
        }
        activity = null;
    }

    /**
     * Calling this again replaces detailCall, so only the newest detail request can be cancelled.
     */
    public void loadReceiverDetail(String orid){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orid);
        Request<Object> orderRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        detailCall = ApiAdapter.create(ApiManager.class).getReciverDetail(orderRequest);
        detailCall.enqueue(new MyCallBack<ObjModeBean<OrderFinishBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<OrderFinishBean>> result) {
                // Drops the answer after detachView (activity null) or while the activity is
                // finishing.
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
     * Uses the same "orderId" key as the detail request; the answer comes back as code 1, and
     * failures share loadDataFailureWithCode with the detail request.
     */
    public void confirmReceive(String orid){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orid);
        Request<Object> orderRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        confirmCall = ApiAdapter.create(ApiManager.class).confirmRecive(orderRequest);
        confirmCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> result) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataOKWithCode(1,result.body());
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
