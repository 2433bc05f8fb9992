/*
 * Fetches the member list of a friend group for the chat screen and hands the result back to it.
 * loadGroupMembers wraps the caller's parameter map in a Request and enqueues an asynchronous call
 * through ApiAdapter. It then routes the parsed body to showData, or the failure code and message
 * to loadDataFailureWithCode. The call is kept in a field so detachView can cancel it when the
 * screen goes away.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.Friends.ChatActivity;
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

public class ChatPresenter implements IPresenter {

    private ChatActivity chatView;
    private retrofit2.Call<ObjModeBean> pendingCall;
    private retrofit2.Call<ObjModeBean<List<FriemdGroupMember>>> groupMemberCall;
    public ChatPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // The cast ties this presenter to ChatActivity: any other IObjModeView passed to the
        // constructor or attachView throws ClassCastException here.
        this.chatView = (ChatActivity) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public void loadGroupMembers(Map<String,String> map) {
        Request request = new Request<>(chatView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        groupMemberCall = ApiAdapter.create(ApiManager.class).getGroupMember(request);
        groupMemberCall.enqueue(new MyCallBack<ObjModeBean<List<FriemdGroupMember>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<FriemdGroupMember>>> response) {
                // This skips delivery only when no view is set, because detachView cancels the
                // calls but does not clear chatView.
                if (chatView != null) {
                    chatView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (chatView != null) {
                    chatView.loadDataFailureWithCode(code, msg);
                }
            }
        });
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
}
