/*
 * Drives a two-step password reset. loadAuthCode asks the server to send a verification code to a
 * mobile number. resetPassword then submits that number, the code the user typed and the new
 * password. Each step enqueues an asynchronous call stored in its own field and reports back to
 * FindPasswordActivity: the code request through loadDataOKWithCode with code 1, and the reset
 * through showData. detachView cancels both calls and clears the view so later callbacks are
 * dropped.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.FindPasswordActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordPresenter implements IPresenter {

    private FindPasswordActivity findPasswordView;
    private retrofit2.Call<ObjModeBean<String>> authCodeCall;
    private retrofit2.Call<ObjModeBean> resetPasswordCall;

    public FindPasswordPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.findPasswordView = (FindPasswordActivity) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (resetPasswordCall != null) {
            resetPasswordCall.cancel();
            resetPasswordCall = null;
        }
        if (authCodeCall != null) {
            authCodeCall.cancel();
            authCodeCall = null;
        }
        // Clearing the view after cancelling means any callback that still runs fails the null
        // checks below and touches nothing.
        this.findPasswordView = null;
    }

    public void loadAuthCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        // Only the number is sent, and there is no format check here, so an empty or malformed
        // mobile goes to the server as given.
        map.put("mobile", mobile);

        Request request = new Request<>(findPasswordView, "EF668F3FD9BAD6C3B0EB5A3D5AFF713A", map);
        authCodeCall = ApiAdapter.create(ApiManager.class).getAuthCode(request);
        authCodeCall.enqueue(new MyCallBack<ObjModeBean<String>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<String>> response) {
                if (findPasswordView != null) {
                    findPasswordView.loadDataOKWithCode(1, response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (findPasswordView != null) {
                    findPasswordView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    public void resetPassword(String mobile, String authCode, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verificationCode", authCode);
        map.put("newPassword", password);
        // The type entry is sent as the fixed value "0" on every reset.
        map.put("type", "0");

        Request request = new Request<>(findPasswordView, "EF668F3FD9BAD6C3B0EB5A3D5AFF713A", map);
        // The reset goes through the modifyLoginCode endpoint, and its result is an untyped
        // ObjModeBean that is passed whole to showData.
        resetPasswordCall = ApiAdapter.create(ApiManager.class).modifyLoginCode(request);
        resetPasswordCall.enqueue(new MyCallBack<ObjModeBean>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> response) {
                if (findPasswordView != null) {
                    findPasswordView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (findPasswordView != null) {
                    findPasswordView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

}
