/*
 * Sends a card recharge for a member, identified by mid and authorised with pwd, and reports the
 * outcome to ChargeCardActivity. The view arrives through the constructor or attachView and is
 * cast in setActivity, so only that activity type is accepted. The single call field holds the
 * pending request so that detachView can cancel it. detachView nulls the call but keeps the
 * activity, so the callbacks check for null before touching it.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.ChargeCardActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CardChargePresenter implements IPresenter{
    private ChargeCardActivity activity;
    private Call<ObjModeBean<String>> call;

    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }

    public CardChargePresenter(IObjModeView v){
        setActivity(v);
    }
    public void setActivity(IObjModeView v) {
        activity = (ChargeCardActivity) v;
    }


    @Override
    public void detachView() {
        // Setting the call to null after cancelling makes a repeated detachView do nothing.
        if(call!=null){
            call.cancel();
            call = null;
        }
    }


    /**
     * Puts "pwd" and "mid" into the request. The reply's data is typed as a String wrapped in
     * ObjModeBean.
     */
    public void cardCharge(String mid, String pwd){
        Map<String,String> map = new HashMap<>();
        map.put("pwd",pwd);
        map.put("mid",mid);
        Request request = new Request(activity, "YOUR_API_TOKEN",map);
        call = ApiAdapter.create(ApiManager.class).CardCharge(request);
        call.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(Response<ObjModeBean<String>> response) {
                // On success the whole response body is handed to showData for the screen to read.
                if(activity!=null){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null){
                    activity.loadDataFailureWithCode(1,description);
                }
            }
        });
    }
}
