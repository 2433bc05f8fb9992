/*
 * Fetches the pickup history list for its activity. loadPickHistory wraps the caller's map in a
 * Request, keeps the Retrofit call so detachView can cancel it, and passes the list response to
 * showData or the failure to loadDataFailureWithCode. Results are delivered only while the
 * activity is set and not finishing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.PickHisBean;
import com.brarono.ebusiness.user.order.PickHistoryActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

public class PickHistoryPresenter implements IPresenter {
    /**
     * setView casts to PickHistoryActivity, so another view type throws ClassCastException.
     */
    private PickHistoryActivity activity;

    private retrofit2.Call<ObjModeBean<List<PickHisBean>>> historyCall;


    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    public PickHistoryPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (PickHistoryActivity) view;
    }

    @Override
    public void detachView() {
        if (historyCall != null) {
            historyCall.cancel();
            historyCall = null;
        }
        activity = null;
    }

    /**
     * Every query parameter comes from the caller's map; a new call overwrites historyCall,
     * leaving only the newest request cancellable.
     */
    public void loadPickHistory(Map<String, String> map) {
        Request<Object> orderRequest = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", map);
        historyCall = ApiAdapter.create(ApiManager.class).getPickHistory(orderRequest);
        historyCall.enqueue(new MyCallBack<ObjModeBean<List<PickHisBean>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<PickHisBean>>> result) {
                // Skips the view once detachView has cleared it or the activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.showData(result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }
}
