/*
 * Fetches a member's saved addresses from the remote API and shows them on the address list
 * screen. The view comes in through the constructor or attachView, and both go through
 * setActivity. setActivity casts the view to AdrrListActivity, so any other IObjModeView fails
 * with a ClassCastException. loadAddressList keeps its pending call in a field so that detachView
 * can cancel it. detachView cancels and nulls all three call fields but keeps the activity
 * reference, so the callbacks still need their own null checks.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.user.AdrrListActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddressListPresenter implements IPresenter {
    private Call<ObjModeBean> rawCall;
    private AdrrListActivity activity;
    private Call<ObjModeBean> otherCall;
    private Call<ObjModeBean<List<AdrrBean>>> addressListCall;

    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);

    }
    public AddressListPresenter(IObjModeView activityView){
        setActivity(activityView);
    }

    public void setActivity(IObjModeView v) {
        activity = (AdrrListActivity) v;
    }


    /**
     * Sends a one-entry map keyed "memberId" and runs the request asynchronously. Each call
     * overwrites addressListCall, so detachView can cancel only the most recent request.
     */
    public void loadAddressList(String mid){
        Map<String,String> map = new HashMap<>();
        map.put("memberId",mid);
        Request request = new Request(activity,"YOUR_API_TOKEN",map);
        addressListCall = ApiAdapter.create(ApiManager.class).getAddList(request);
        addressListCall.enqueue(new MyCallBack<ObjModeBean<List<AdrrBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<AdrrBean>>> response) {
                // On success the parsed body goes straight to showData. On failure the server's
                // code and description go unchanged to loadDataFailureWithCode.
                if(activity!=null){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }


    @Override
    public void detachView() {
        // Each field is set to null after cancelling, so a second detachView skips it.
        if (rawCall != null) {
            rawCall.cancel();
            rawCall = null;
        }
        if(addressListCall!=null){
            addressListCall.cancel();
            addressListCall = null;
        }
        if(otherCall!=null){
            otherCall.cancel();
            otherCall = null;
        }
    }

}
