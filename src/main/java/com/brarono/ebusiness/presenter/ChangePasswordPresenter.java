/*
 * Sends a login-password change for a mobile number and reports the outcome to
 * ChangePasswordActivity. The view is set through the constructor or attachView, which cast it in
 * setActivity. changePassword stores its request in the call field. detachView cancels and nulls
 * both call fields and then clears the activity. After that, any callback that still fires skips
 * delivery because it checks the activity for null.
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

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordPresenter implements IPresenter{
    private ChangePasswordActivity activity;
    private Call<ObjModeBean> call;
    private Call<ObjModeBean<String>> passwordCall;

    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }

    public ChangePasswordPresenter(IObjModeView v){
        setActivity(v);
    }
    public void setActivity(IObjModeView v) {
        activity = (ChangePasswordActivity) v;
    }


    @Override
    public void detachView() {
        if(call!=null){
            call.cancel();
            call = null;
        }
        if(passwordCall!=null){
            passwordCall.cancel();
            passwordCall = null;
        }
        // Releasing the activity here keeps late callbacks from reaching a detached screen.
        activity = null;
    }


    /**
     * The old password is sent under "password" and the new one under "newPassword". "type" is
     * always sent as "1". The request goes to the modifyLoginCode endpoint.
     */
    public void changePassword(String mobile, String oPwd,String nPwd){
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("password",oPwd);
        map.put("newPassword",nPwd);
        map.put("type","1");
        Request request = new Request(activity, "YOUR_API_TOKEN",map);
        call = ApiAdapter.create(ApiManager.class).modifyLoginCode(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if(activity!=null){
                    // The success body goes to showData and the failure's code and description to
                    // loadDataFailureWithCode. Both happen only while the activity is set.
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
