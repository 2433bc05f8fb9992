/*
 * Loads the detail of an order awaiting pickup for its activity. loadUnpickDetail sends the order
 * id under "orderId" and keeps the Retrofit call so detachView can cancel it. It then hands either
 * the response body to showData, or the failure status and message to loadDataFailureWithCode.
 * Both callbacks first check that the activity is still set and not finishing, because detachView
 * clears it.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.PickBean;
import com.brarono.ebusiness.user.order.OrderUnpickDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 待取货订单详情
 */

public class OrderUnpickDetailPresenter implements IPresenter {

    /**
     * setView casts to this activity type, so passing any other view throws ClassCastException.
     */
    private OrderUnpickDetailActivity activity;

    private retrofit2.Call<ObjModeBean<PickBean>> detailCall;

    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    public OrderUnpickDetailPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (OrderUnpickDetailActivity) view;
    }


    @Override
    public void detachView() {
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        activity = null;
    }


    /**
     * Calling this again before the answer arrives replaces detailCall, so detachView cancels only
     * the newest call.
     */
    public void loadUnpickDetail(String orid) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orid);
        Request<Object> orderRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        detailCall = ApiAdapter.create(ApiManager.class).getUnPickDetail(orderRequest);
        detailCall.enqueue(new MyCallBack<ObjModeBean<PickBean>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<PickBean>> result) {
                // Skips the view once detachView has nulled the activity or the activity is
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
}
