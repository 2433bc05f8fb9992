/*
 * Fetches the message list for MsgListActivity. loadMsgList sends the id under mid, enqueues the
 * request, and hands the MsgBean list body to showData, or the failure code and message to
 * loadDataFailureWithCode. The view comes from the constructor or attachView, and callbacks
 * deliver only while it is non-null. detachView cancels every request field that is set and clears
 * each of those references.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.MsgBean;
import com.brarono.ebusiness.user.MsgListActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgListPresenter implements IPresenter {
    private MsgListActivity activity;
    private retrofit2.Call<ObjModeBean> call;
    /**
     * Latest message list request; a second loadMsgList replaces the reference without cancelling
     * the first.
     */
    private retrofit2.Call<ObjModeBean<List<MsgBean>>> msgCall;
    private retrofit2.Call<ObjModeBean> extraCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public MsgListPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // ClassCastException if the view is not a MsgListActivity.
        this.activity = (MsgListActivity) activity;
    }

    public void loadMsgList(String mid) {
        Map<String, String> params = new HashMap<>();
        // The id is the only parameter sent.
        params.put("mid", mid);
        Request request = new Request(activity, "YOUR_API_KEY", params);
        msgCall = ApiAdapter.create(ApiManager.class).getMsgList(request);
        msgCall.enqueue(new MyCallBack<ObjModeBean<List<MsgBean>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<MsgBean>>> data) {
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

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (msgCall != null) {
            msgCall.cancel();
            msgCall = null;
        }
        if (extraCall != null) {
            extraCall.cancel();
            extraCall = null;
        }
    }
}
