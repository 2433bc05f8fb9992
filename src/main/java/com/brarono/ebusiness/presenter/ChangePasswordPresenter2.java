/*
 * Sends a password change for a user and reports the outcome to the change-password screen. The
 * view is set by the constructor or attachView through setActivity, which casts it to
 * ChangePasswordActivity. changePassword packs the four values into a request map, stores the call
 * and enqueues it. On success the response body goes to showData, and on failure the code and
 * message go to loadDataFailureWithCode.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.ChangePasswordActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenter2 implements IPresenter {
    private ChangePasswordActivity activity;//初始化传进来的MvpView
    private retrofit2.Call<ObjModeBean> call;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public ChangePasswordPresenter2(IObjModeView view) {
        setActivity(view);
    }

    public void setActivity(IObjModeView activity) {
        this.activity = (ChangePasswordActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        // Clearing the view makes the null checks in the callbacks drop any result that arrives
        // after detaching.
        activity = null;
    }

    public void changePassword(String userid, String mobile, String password,
                               String newPass) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("mobile", mobile);
        params.put("password", password);
        // newPass is sent under the key new_password, while the current password keeps the key
        // password.
        params.put("new_password", newPass);
        retrofit2.Call<ObjModeBean> call1 = ApiAdapter.create(ApiManager.class).changPass(
                new Request<>(activity, "YOUR_API_TOKEN", params));
        // Kept so detachView can cancel the request while it is still in flight.
        call = call1;

        call1.enqueue(new MyCallBack<ObjModeBean>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> response) {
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

}
