/*
 * Fetches the members of a friend group for GroupInfoActivity. loadGroupMembers wraps the caller's
 * parameter map in a Request and enqueues it through ApiAdapter, keeping the call in
 * groupMemberCall. It routes the body to showData, or the code and message to
 * loadDataFailureWithCode. detachView cancels the stored call but leaves groupInfoView set, so the
 * reference stays until another view is attached.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.Friends.GroupInfoActivity;
import com.brarono.ebusiness.Friends.model.FriemdGroupMember;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

public class GroupInfoPresenter implements IPresenter {

    private GroupInfoActivity groupInfoView;
    private retrofit2.Call<ObjModeBean> pendingCall;
    private retrofit2.Call<ObjModeBean<List<FriemdGroupMember>>> groupMemberCall;

    public GroupInfoPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Any view other than a GroupInfoActivity makes this cast throw ClassCastException, and
        // with it the constructor or attachView.
        this.groupInfoView = (GroupInfoActivity) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        if (groupMemberCall != null) {
            groupMemberCall.cancel();
            groupMemberCall = null;
        }
    }

    public void loadGroupMembers(Map<String,String> map) {
        Request request = new Request<>(groupInfoView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        // A second load before the first returns replaces this reference, so detachView can cancel
        // only the newest call.
        groupMemberCall = ApiAdapter.create(ApiManager.class).getGroupMember(request);
        groupMemberCall.enqueue(new MyCallBack<ObjModeBean<List<FriemdGroupMember>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<FriemdGroupMember>>> response) {
                if (groupInfoView != null) {
                    groupInfoView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (groupInfoView != null) {
                    groupInfoView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
