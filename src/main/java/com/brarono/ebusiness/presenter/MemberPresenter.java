/*
 * Fetches friend-group members for MemberActivity. loadGroupMembers wraps the caller's map in a
 * Request with the activity as context and enqueues it, storing the call in groupMemberCall. It
 * passes the body to showData, or the code and message to loadDataFailureWithCode. detachView
 * cancels the stored calls but does not clear memberView.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.Friends.MemberActivity;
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

public class MemberPresenter implements IPresenter {

    private MemberActivity memberView;
    private retrofit2.Call<ObjModeBean> pendingCall;
    private retrofit2.Call<ObjModeBean<List<FriemdGroupMember>>> groupMemberCall;

    public MemberPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // The cast makes the constructor and attachView throw ClassCastException for any view that
        // is not a MemberActivity.
        this.memberView = (MemberActivity) view;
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
        Request request = new Request<>(memberView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        groupMemberCall = ApiAdapter.create(ApiManager.class).getGroupMember(request);
        groupMemberCall.enqueue(new MyCallBack<ObjModeBean<List<FriemdGroupMember>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<FriemdGroupMember>>> response) {
                // memberView is null here only if a null view was set, since detachView does not
                // clear it.
                if (memberView != null) {
                    memberView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (memberView != null) {
                    memberView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
