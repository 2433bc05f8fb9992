/*
 * Fetches the broadcast list shown in HelpPoorFragment. loadBroadcasts builds a one-entry
 * parameter map, wraps it in a Request tied to the fragment's activity and enqueues the call. It
 * routes the list to showData, or the failure to loadDataFailureWithCode. detachView clears the
 * view first and then cancels the stored call.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.farm.HelpPoorFragment;
import com.brarono.ebusiness.util.bean.BroadCastInfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpPoorPresenter implements IPresenter {

    private HelpPoorFragment helpPoorView;
    private retrofit2.Call<ObjModeBean<List<BroadCastInfo>>> broadcastCall;

    public HelpPoorPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.helpPoorView = (HelpPoorFragment) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        // Both callbacks check the view for null, so clearing it before the cancel already stops
        // any late result from reaching the fragment.
        helpPoorView = null;
        if (broadcastCall != null) {
            broadcastCall.cancel();
            broadcastCall = null;
        }
    }

    public void loadBroadcasts() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", "");
        // helpPoorView is dereferenced directly here, so loadBroadcasts must be called while a
        // view is attached; after detachView this line throws NullPointerException.
        Request request = new Request<>(helpPoorView.getActivity(), "EF46B1FFD1DB6C95CFB5018EE9DD9A37", map);
        broadcastCall = ApiAdapter.create(ApiManager.class).getBroadcastInfo(request);
        broadcastCall.enqueue(new MyCallBack<ObjModeBean<List<BroadCastInfo>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<BroadCastInfo>>> response) {
                if (helpPoorView != null) {
                    helpPoorView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (helpPoorView != null) {
                    helpPoorView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

}
