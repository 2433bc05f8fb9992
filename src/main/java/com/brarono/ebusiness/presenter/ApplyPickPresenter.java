/*
 * Runs two remote requests for the pickup-application screen: submitting the application and
 * loading the member's address list. Both results go to the same ApplyPickActivity. The
 * application result arrives through showData, while the address list arrives through
 * loadDataOKWithCode with code 1, so the screen can tell them apart. The view is set by the
 * constructor or attachView and cast to ApplyPickActivity. detachView cancels both pending calls
 * and clears the activity, so any callback that still runs finds it null and delivers nothing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.AdrrBean;
import com.brarono.ebusiness.user.order.ApplyPickActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ApplyPickPresenter implements IPresenter {
    private ApplyPickActivity activity;
    private Call<ObjModeBean> applyPickCall;
    private Call<ObjModeBean<List<AdrrBean>>> addressListCall;

    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }

    public ApplyPickPresenter(IObjModeView v){
        setActivity(v);
    }
    public void setActivity(IObjModeView v) {
        activity = (ApplyPickActivity) v;
    }


    @Override
    public void detachView() {
        if(applyPickCall!=null){
            applyPickCall.cancel();
            applyPickCall = null;
        }
        if(addressListCall!=null){
            addressListCall.cancel();
            addressListCall = null;
        }
        // Clearing the reference is what makes every callback's null check skip delivery once the
        // view is gone.
        activity = null;
    }

    /**
     * The caller builds the whole parameter map, and it is sent as given. Only the latest call is
     * kept for cancelling.
     */
    public void applyPick(Map<String,String> param){
        Request request = new Request(activity, "YOUR_API_TOKEN",param);
        applyPickCall = ApiAdapter.create(ApiManager.class).applyPickAction(request);
        applyPickCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                // Besides the null check, isFinishing stops results from reaching an activity that
                // is already closing.
                if(activity!=null&&!activity.isFinishing()){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null&&!activity.isFinishing()){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }

    /**
     * Sends the same "memberId" request as the address list screen. Unlike applyPick, these
     * callbacks check only for null and not isFinishing.
     */
    public void loadAddressList(String mid){
        Map<String,String> map = new HashMap<>();
        map.put("memberId",mid);
        Request request = new Request(activity,"YOUR_API_TOKEN",map);
        addressListCall = ApiAdapter.create(ApiManager.class).getAddList(request);
        addressListCall.enqueue(new MyCallBack<ObjModeBean<List<AdrrBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<AdrrBean>>> response) {
                if(activity!=null){
                    // Code 1 tags this result as the address list, so the activity's shared
                    // handler keeps it apart from the showData path used by applyPick.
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
