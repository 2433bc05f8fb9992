/*
 * Performs the sign-in request for the splash activity. login3 sends the caller's parameters with
 * a caller-supplied context, stores the call, and delivers the result to showData or the failure
 * to loadDataFailureWithCode. detachView clears the activity and cancels any stored call.
 */
package com.brarono.ebusiness.presenter;

import android.content.Context;

import com.brarono.ebusiness.SplashActivity;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

/**
 * Splash
 */
public class SplashPresenter implements IPresenter {
    private SplashActivity view;
    private retrofit2.Call<ObjModeBean<SignInfo>> loginCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public SplashPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.view = (SplashActivity) view;
    }

    @Override
    public void detachView() {
        // The view is cleared before cancelling, and both callbacks check it for null, so nothing
        // reaches the activity after this runs.
        view = null;
        if (loginCall != null) {
            loginCall.cancel();
        }
    }


    //登录
    public void login3(final Context context, Map<String, String> parms) {
        // Unlike in the other presenters, the request's context comes from the argument rather
        // than the stored view, so the request can be built even when no view is attached.
        Request<Map<String, String>> request = new Request<>(context, "EF99DEB6B708EEEC8580812823F54B1F", parms);
        loginCall = ApiAdapter.create(ApiManager.class).login(request);
        loginCall.enqueue(new MyCallBack<ObjModeBean<SignInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<SignInfo>> rep) {
                if (view != null) {
                    view.showData(rep.body());
                }

            }

            @Override
            public void onFail(int code, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });

    }


}
