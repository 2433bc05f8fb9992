/*
 * Runs the network steps of the payment screen. payOrder2 sends the caller's map and passes the
 * SignBean answer to showData. paySuccess reports a finished payment and answers with code 100.
 * loadWalletInfo fetches the member's wallet and answers with code 3. Each call is kept in its own
 * field, and detachView cancels any of the three still set before dropping the activity. Any
 * failure goes to loadDataFailureWithCode with the server status and message.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.SignBean;
import com.brarono.ebusiness.shoppingcart.PayAcitivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter implements IPresenter {
    /**
     * setView casts to PayAcitivity, so any other view type throws ClassCastException.
     */
    private PayAcitivity activity;
    private retrofit2.Call<ObjModeBean<SignBean>> payCall;
    private retrofit2.Call<ObjModeBean> paySucCall;
    private retrofit2.Call<ObjModeBean<WalletInfo>> walletCall;

    public PayPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (PayAcitivity) view;
    }

    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    /**
     * Cancels the three stored calls and nulls them, then clears the activity so late callbacks
     * skip the view.
     */
    @Override
    public void detachView() {
        if (payCall != null) {
            payCall.cancel();
            payCall = null;
        }
        if(paySucCall != null){
            paySucCall.cancel();
            paySucCall=null;
        }
        if(walletCall != null){
            walletCall.cancel();
            walletCall = null;
        }
        activity = null;
    }

    /**
     * The map is used exactly as the caller built it; nothing is added, so every parameter the
     * request carries must already be in it.
     */
    public void payOrder2(Map<String, Object> map) {
        Request<Object> payRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        payCall = ApiAdapter.create(ApiManager.class).payOrder(payRequest);
        payCall.enqueue(new MyCallBack<ObjModeBean<SignBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<SignBean>> result) {
                // Delivers only while the activity is set and not finishing.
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
     * Takes a Map<String, String>, unlike payOrder2; code 100 keeps this answer apart from the
     * wallet answer (3) in the activity's coded handler.
     */
    public void paySuccess(Map<String, String> map){
        Request<Object> paySucReq = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        paySucCall = ApiAdapter.create(ApiManager.class).paySuc(paySucReq);
        paySucCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> result) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataOKWithCode(100, result.body());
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
     * Builds its own map with the member id under "memberId", unlike the two pay methods, which
     * take a ready map.
     */
    public void loadWalletInfo(String mid){

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", mid);
        Request<Object> walletReq = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        walletCall = ApiAdapter.create(ApiManager.class).getWalletInfo(walletReq);
        walletCall.enqueue(new MyCallBack<ObjModeBean<WalletInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<WalletInfo>> result) {
                // Here the callback checks only for a null activity, so a result is dropped only
                // after detachView has cleared it.
                if (activity != null ) {
                    activity.loadDataOKWithCode(3, result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null ) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }


}
