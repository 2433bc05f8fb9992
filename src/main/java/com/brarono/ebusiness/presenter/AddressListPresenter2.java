/*
 * Fetches a member's address list over Retrofit and hands the result to the choose-address screen
 * it presents for. The view comes in through the constructor or attachView, and both go through
 * setActivity, which casts it to ChooseAdrrListActivity, so any other IObjModeView implementation
 * throws ClassCastException. loadAddressList builds the request, keeps the call in addressCall and
 * enqueues it, and its callback forwards the body or the error code to the view. detachView
 * cancels whichever stored calls are non-null and clears them.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.user.ChooseAdrrListActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListPresenter2 implements IPresenter {

    private ChooseAdrrListActivity activity;//初始化传进来的MvpView
    /**
     * Holds only the latest address request; detachView cancels through this reference.
     */
    private retrofit2.Call<ObjModeBean<List<AdrrBean>>> addressCall;
    private retrofit2.Call<ObjModeBean> pendingCall;
    private retrofit2.Call<ObjModeBean> spareCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public AddressListPresenter2(IObjModeView view) {
        setActivity(view);
    }

    public void setActivity(IObjModeView activity) {
        this.activity = (ChooseAdrrListActivity) activity;
    }

    public void loadAddressList(String userid) {

        Map<String, Object> params = new HashMap<>();
        // The member id travels under the key memberId; userid is put in as given, null included.
        params.put("memberId", userid);

        retrofit2.Call<ObjModeBean<List<AdrrBean>>> addressCall1 = ApiAdapter.create(ApiManager.class)
                .getAddList(
                        new Request<>(activity,
                                "YOUR_API_TOKEN", params));
        addressCall = addressCall1;
        addressCall1.enqueue(new MyCallBack<ObjModeBean<List<AdrrBean>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<AdrrBean>>> response) {
                // Each callback checks for a view before using it; showData receives the raw body,
                // which Retrofit leaves null when the response has none.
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

    @Override
    public void detachView() {

        // Each stored call is cancelled and then cleared, so calling detachView again finds
        // nothing left to cancel.
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        if (addressCall != null) {
            addressCall.cancel();
            addressCall = null;
        }
        if (spareCall != null) {
            spareCall.cancel();
            spareCall = null;
        }
    }


}
