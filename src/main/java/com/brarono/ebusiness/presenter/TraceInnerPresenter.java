/*
 * Loads shipping-tracking information for one goods number into the trace activity. loadPostInfo
 * builds a one-entry parameter map, wraps it in a Request tied to the activity and enqueues the
 * call. The result goes to showData and failures to loadDataFailureWithCode, each only while the
 * activity is attached and not finishing. detachView cancels stored calls and releases the
 * activity.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.PostInfo;
import com.brarono.ebusiness.user.order.TraceInnerActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 发货物流
 */
public class TraceInnerPresenter implements IPresenter {
    private TraceInnerActivity view;
    private retrofit2.Call<ObjModeBean<PostInfo>> postInfoCall;
    private retrofit2.Call<ObjModeBean> pendingCall;


    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public TraceInnerPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Throws ClassCastException unless the view is a TraceInnerActivity.
        this.view = (TraceInnerActivity) view;
    }

    @Override
    public void detachView() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }

        if (postInfoCall != null) {
            postInfoCall.cancel();
            postInfoCall = null;
        }
        view = null;
    }

    //物流查询
    public void loadPostInfo(String goodsNo) {
        Map<String, String> parm = new HashMap<>();
        // The goods number is sent under the key goodsNo; a null argument goes into the map as is,
        // since HashMap allows null values.
        parm.put("goodsNo", goodsNo);
        Request<Map<String, String>> request = new Request<>(view, "EF99DEB6B708EEEC8580812823F54B1F", parm);
        postInfoCall = ApiAdapter.create(ApiManager.class).getPostInfo(request);
        postInfoCall.enqueue(new MyCallBack<ObjModeBean<PostInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<PostInfo>> rep) {
                // Skips delivery to an activity that is closing, even before detachView has run.
                if (view != null && !view.isFinishing()) {
                    view.showData(rep.body());

                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }
}
