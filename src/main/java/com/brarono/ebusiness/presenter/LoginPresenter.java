/*
 * Runs sign-in for LoginActivity, either by phone and password or by a third-party identity, and
 * can also fetch a group member list. Each method builds a parameter map, wraps it with the
 * activity in a Request and enqueues it. Every success body, whatever its type, goes to the same
 * showData, and every failure goes to loadDataFailureWithCode. Both sign-in methods post to the
 * same login endpoint and share the call field. Callbacks deliver only while the activity is set,
 * and detachView clears it.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.SignInfo;
import com.brarono.ebusiness.user.LoginActivity;
import com.brarono.ebusiness.util.CommonUtil;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter implements IPresenter {
    private LoginActivity activity;
    /**
     * Shared by login2 and loginThirdParty; starting one replaces the reference held for the
     * other.
     */
    private retrofit2.Call<ObjModeBean<SignInfo>> call;
    /**
     * Request started by loadGroupMembers, kept in its own field apart from the sign-in call.
     */
    private retrofit2.Call<ObjModeBean<List<FriemdGroupMember>>> memberCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public LoginPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // ClassCastException if the view is not a LoginActivity.
        this.activity = (LoginActivity) activity;
    }

    @Override
    public void detachView() {
        activity = null;
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public void login2(String rjphone, String rzphone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", rjphone);
        // The password parameter carries CommonUtil.md5Hex of the input, not the raw text, while
        // the mobile number goes as typed.
        params.put("password", CommonUtil.md5Hex(rzphone));
        Request request = new Request(activity, "YOUR_API_KEY", params);
        call = ApiAdapter.create(ApiManager.class).login(request);
        call.enqueue(new MyCallBack<ObjModeBean<SignInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<SignInfo>> data) {
                if (activity != null)
                    activity.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null)
                    activity.loadDataFailureWithCode(code, msg);
            }
        });
    }

    /**
     * Identity, picture and nickname come from the caller, while mobile and password are fixed to
     * empty strings below.
     */
    public void loginThirdParty(String rjphone, String rzphone, String utype, String openid, String imageurl, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "");  // 手机号(第三方登录传空字符串)
        params.put("password", "");  // 密码(第三方登录传空字符串)
        params.put("utype", utype);  // 第三方类型
        params.put("uid", openid);  //第三方ID
        params.put("headpic", imageurl);  //头像地址(第三方传)
        params.put("nickname", name);  // 昵称(第三方传)
        Request request = new Request(activity, "YOUR_API_KEY", params);
        // Same login endpoint as login2, so the activity's showData receives a SignInfo body from
        // either path.
        call = ApiAdapter.create(ApiManager.class).login(request);
        call.enqueue(new MyCallBack<ObjModeBean<SignInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<SignInfo>> data) {
                if (activity != null)
                    activity.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null)
                    activity.loadDataFailureWithCode(code, msg);

            }
        });
    }

    /**
     * Uses the caller's map as is; the member list arrives through the same showData as the
     * sign-in results, so the activity has to tell the two body types apart.
     */
    public void loadGroupMembers(Map<String, String> params) {
        Request request = new Request(activity, "YOUR_API_KEY", params);
        memberCall = ApiAdapter.create(ApiManager.class).getGroupMember(request);
        memberCall.enqueue(new MyCallBack<ObjModeBean<List<FriemdGroupMember>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<FriemdGroupMember>>> response) {
                if (activity != null)
                    activity.showData(response.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null)
                    activity.loadDataFailureWithCode(code, msg);
            }

        });
    }


}
