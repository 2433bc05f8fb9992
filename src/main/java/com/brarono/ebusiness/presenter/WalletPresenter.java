/*
 * Loads a member's wallet information and shows it on MywalletActivity. The view comes from the
 * constructor or attachView and is cast in setActivity. loadWalletInfo stores its pending call so
 * that detachView can cancel it. detachView nulls the call but keeps the activity reference, which
 * is why each callback checks for null itself.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.MywalletActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class WalletPresenter implements IPresenter {
    private MywalletActivity activity;
    private Call<ObjModeBean<WalletInfo>> call;
    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }

    public WalletPresenter(IObjModeView v){
        setActivity(v);
    }
    public void setActivity(IObjModeView v) {
        activity = (MywalletActivity) v;
    }


    @Override
    public void detachView() {
        // Setting the call to null after cancelling makes a second detachView a no-op.
        if(call!=null){
            call.cancel();
            call = null;
        }
    }

    /**
     * Sends a single "memberId" entry. A repeated call replaces the stored call, so detachView
     * cancels only the latest one.
     */
    public void loadWalletInfo(String mid){
        Map<String, String> map = new HashMap<>();
        map.put("memberId",mid);
        Request request = new Request(activity, "YOUR_API_TOKEN", map);
        call = ApiAdapter.create(ApiManager.class).getWalletInfo(request);
        call.enqueue(new MyCallBack<ObjModeBean<WalletInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<WalletInfo>> response) {
                // The WalletInfo body goes to showData. Failures pass the server's code and
                // description to loadDataFailureWithCode.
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
}
