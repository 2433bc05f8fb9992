/*
 * Sends a request to create a help order and returns the result to FarmHelpActivity: showData on
 * success, loadDataFailureWithCode on failure. The activity is bound through the constructor or
 * attachView. detachView cancels the pending call and drops the activity, and callbacks reach the
 * activity only while it is bound and not finishing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.CreateOrderResult;
import com.brarono.ebusiness.farm.FarmHelpActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

public class HelpOrderPresenter implements IPresenter {
    private FarmHelpActivity activity;
    private retrofit2.Call<ObjModeBean<CreateOrderResult>> orderCall;

    @Override
    public void attachView(Object baseView) {
        this.bindView((IObjModeView) baseView);
    }

    public HelpOrderPresenter(IObjModeView activity) {
        this.bindView(activity);
    }

    public void bindView(IObjModeView baseView) {
        // The cast accepts only a FarmHelpActivity; any other IObjModeView throws
        // ClassCastException.
        this.activity = (FarmHelpActivity) baseView;
    }

    @Override
    public void detachView() {
        if (orderCall != null) {
            orderCall.cancel();
            orderCall = null;
        }
        if(activity != null){
            activity = null;
        }
    }

    public void requestHelpOrder(Map<String, String> map) {
        // The bound activity serves as the Request context, so this should run only while a view
        // is bound.
        Request request = new Request<>(activity,"YOUR_APP_KEY", map);
        orderCall = ApiAdapter.create(ApiManager.class).createHelpOrder(request);
        orderCall.enqueue(new MyCallBack<ObjModeBean<CreateOrderResult>>() {


            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<CreateOrderResult>> apiResponse) {
                // The isFinishing check also skips results that arrive after the activity began
                // closing but before detachView ran.
                if(activity != null&&!activity.isFinishing()){
                    activity.showData(apiResponse.body());
                }
            }

            @Override
            public void onFail(int errort, String info) {
                if(activity != null&&!activity.isFinishing()){
                    activity.loadDataFailureWithCode(errort,info);
                }
            }
        });
    }
}
