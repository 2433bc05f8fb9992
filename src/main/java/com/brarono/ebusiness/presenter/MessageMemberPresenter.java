/*
 * Fetches friend-group members for the MessageFagment fragment. loadGroupMembers takes its Request
 * context from the fragment's activity, enqueues the call and stores it in groupMemberCall. It
 * hands the result to showData, or the failure to loadDataFailureWithCode. detachView cancels the
 * stored calls and keeps the fragment reference.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.Friends.MessageFagment;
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

public class MessageMemberPresenter implements IPresenter {

    private MessageFagment messageView;
    private retrofit2.Call<ObjModeBean> pendingCall;
    private retrofit2.Call<ObjModeBean<List<FriemdGroupMember>>> groupMemberCall;

    public MessageMemberPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Only a MessageFagment is accepted; any other view makes this cast throw
        // ClassCastException.
        this.messageView = (MessageFagment) view;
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
        // getActivity is read on messageView when the load starts, so the fragment must be set.
        // The request uses the hosting activity as its context, not the fragment.
        Request request = new Request<>(messageView.getActivity(), "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        // Each load replaces groupMemberCall, so detachView can cancel only the latest call.
        groupMemberCall = ApiAdapter.create(ApiManager.class).getGroupMember(request);
        groupMemberCall.enqueue(new MyCallBack<ObjModeBean<List<FriemdGroupMember>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<FriemdGroupMember>>> response) {
                if (messageView != null) {
                    messageView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (messageView != null) {
                    messageView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
