/*
 * Backs the page shown after payment. addFriendGroup2 posts the caller's map and passes the String
 * answer to showData. loadShareInfo fetches share info and reports it with code 1 through
 * loadDataOKWithCode. Each stores its Retrofit call in a field and, on failure, hands the status
 * and message to loadDataFailureWithCode. Both callbacks check only that the activity reference is
 * not null before touching the view.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.util.bean.FarmersBean;
import com.brarono.ebusiness.shoppingcart.PayResultActivity;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.bean.shareinfo;

import java.util.Map;

/**
 * 支付完成的页面
 */

public class PayResultPresenter implements IPresenter {
    /**
     * setView casts to PayResultActivity, so another view type throws ClassCastException.
     */
    private PayResultActivity activity;
    private retrofit2.Call<ObjModeBean> pendingCall;
    private retrofit2.Call<ObjModeBean<String>> addGroupCall;
    private retrofit2.Call<ObjModeBean<shareinfo>> shareCall;
    private retrofit2.Call<ObjModeBean<Chargeinfo>> chargeCall;
    private retrofit2.Call<ObjModeBean<WalletInfo>> walletCall;


    public PayResultPresenter(IObjModeView view) {
        setView(view);
    }


    public void setView(IObjModeView view) {
        activity = (PayResultActivity) view;
    }


    /**
     * The caller's map goes into the Request unchanged; a repeated call replaces addGroupCall with
     * the newer call.
     */
    public void addFriendGroup2(Map<String, String> map) {
        Request<Object> request = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        addGroupCall = ApiAdapter.create(ApiManager.class).addFriendGroup(request);
        addGroupCall.enqueue(new MyCallBack<ObjModeBean<String>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<String>> result) {
                // The only guard is a null check; the result reaches the activity whenever the
                // reference is still set.
                if (activity != null) {
                    activity.showData(result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }


    /**
     * Code 1 marks the share result inside the activity's coded handler.
     */
    public void loadShareInfo(Map<String, String> map) {
        Request<Object> request = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        shareCall = ApiAdapter.create(ApiManager.class).getShareInfo(request);
        shareCall.enqueue(new MyCallBack<ObjModeBean<shareinfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<shareinfo>> result) {
                if (activity != null) {
                    // result.body() is passed through without inspection; any checks on it are
                    // left to the activity.
                    activity.loadDataOKWithCode(1, result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }

    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    /**
     * Cancels pendingCall and farmCall when they are set and nulls each, so a second detach does
     * nothing more.
     */
    @Override
    public void detachView() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        if (farmCall != null) {
            farmCall.cancel();
            farmCall = null;
        }
    }

    /**
     * Declared after the methods; Java resolves fields anywhere in the class body, so detachView
     * can use it.
     */
    private retrofit2.Call<ObjModeBean<FarmersBean>> farmCall;

}
