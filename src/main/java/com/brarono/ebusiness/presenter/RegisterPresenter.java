/*
 * Sends the registration and verification-code requests for the register screen. register2 passes
 * the String answer to showData. loadAuthCode reports its answer with code 1 through
 * loadDataOKWithCode. Both wrap caller-built maps in a Request and keep the Retrofit call in a
 * field. Their callbacks check only that the activity reference is set, so once detachView clears
 * it, later answers are dropped.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.RegisterActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

public class RegisterPresenter implements IPresenter {
    /**
     * setView casts to RegisterActivity, so any other view type throws ClassCastException.
     */
    private RegisterActivity activity;

    private retrofit2.Call<ObjModeBean<String>> registerCall;
    private retrofit2.Call<ObjModeBean<String>> authCodeCall;

    public RegisterPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (RegisterActivity) view;
    }

    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    /**
     * Only the activity is cleared here; a request still running completes, and its callback finds
     * null and returns.
     */
    @Override
    public void detachView() {
        activity = null;
    }

    /**
     * The registration fields come entirely from the caller's map; this method adds none.
     */
    public void register2(Map<String, String> map) {
        Request<Object> regRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        registerCall = ApiAdapter.create(ApiManager.class).register(regRequest);
        registerCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<String>> result) {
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
     * Code 1 separates the verification-code answer from the registration answer, which goes
     * through showData instead.
     */
    public void loadAuthCode(Map<String, String> map) {
        Request<Object> request = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        authCodeCall = ApiAdapter.create(ApiManager.class).getAuthCode(request);
        authCodeCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<String>> result) {
                if (activity != null) {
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
}
