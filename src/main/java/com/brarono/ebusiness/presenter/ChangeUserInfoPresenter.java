/*
 * Updates a member's profile, either the avatar URL or the nickname, for UserInfoActivity. Both
 * methods send a "mid" entry plus one field to the changHead endpoint: "headpic" for the avatar
 * and "nickname" for the name. The screen tells the results apart by how they arrive. The avatar
 * result comes through showData and the nickname result through loadDataOKWithCode with code 1.
 * Both methods share the single call field, so starting one replaces the reference to the other
 * and detachView can cancel only the latest.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.UserInfoActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeUserInfoPresenter implements IPresenter {
    private UserInfoActivity activity;
    private Call<ObjModeBean> call;
    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }

    public ChangeUserInfoPresenter(IObjModeView v){
        setActivity(v);
    }
    /**
     * The cast means only UserInfoActivity can be attached.
     */
    public void setActivity(IObjModeView v) {
        activity = (UserInfoActivity) v;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * url is expected to already point to an uploaded image. This method only sends it under
     * "headpic".
     */
    public void changeHead(String mid, String url){
        Map<String, String > map = new HashMap<>();
        map.put("mid",mid);
        map.put("headpic",url);
        Request request = new Request(activity, "YOUR_API_TOKEN", map);
        call = ApiAdapter.create(ApiManager.class).changHead(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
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

    /**
     * The request has the same shape as changeHead but carries "nickname" instead of "headpic".
     */
    public void changeNickname(String mid, String nickname){
        Map<String, String > map = new HashMap<>();
        map.put("mid",mid);
        map.put("nickname",nickname);
        Request request = new Request(activity, "YOUR_API_TOKEN", map);
        call = ApiAdapter.create(ApiManager.class).changHead(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if(activity!=null){
                    // Code 1 marks this as the nickname result, which sets it apart from the
                    // avatar result delivered through showData.
                    activity.loadDataOKWithCode(1,response.body());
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
