/*
 * Backs RecordFragment with two server calls. giveGood posts an action with parameters the caller
 * builds, and loadReports fetches the ReportBean list for one goods id. Each call is stored in its
 * own field so detachView can cancel it. A giveGood result returns through loadDataOKWithCode with
 * the caller's type and reports go to showData. Report failures go to showLoadFailure, while
 * giveGood failures go to loadDataFailureWithCode.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.ReportBean;
import com.brarono.ebusiness.detail.RecordFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPresenter implements IPresenter {

    private RecordFragment recordView;
    private retrofit2.Call<ObjModeBean> giveGoodCall;
    private retrofit2.Call<ObjModeBean<List<ReportBean>>> reportsCall;
    private retrofit2.Call<ObjModeBean> pendingCall;

    public RecordPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.recordView = (RecordFragment) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (giveGoodCall != null) {
            giveGoodCall.cancel();
            giveGoodCall = null;
        }
        if (reportsCall != null) {
            reportsCall.cancel();
            reportsCall = null;
        }
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }
    
    /**
     * type is final so the anonymous callback can capture it. It comes back unchanged as the
     * result code, so passing 2 leads to loadDataOKWithCode(2, body), and the caller can tell its
     * giveGood results apart.
     */
    public void giveGood(final int type, Map<String, String> map) {
        // recordView.getContext() is read immediately, so the fragment must be set when this runs.
        Request request = new Request<>(recordView.getContext(), "EF46B1FFD1DB6C95CFB5018EE9DD9A37", map);
        giveGoodCall = ApiAdapter.create(ApiManager.class).giveGoodAction(request);
        giveGoodCall.enqueue(new MyCallBack<ObjModeBean>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> response) {
                if (recordView != null) {
                    recordView.loadDataOKWithCode(type,response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (recordView != null) {
                    recordView.loadDataFailureWithCode(code,msg);
                }
            }
        });
    }

    public void loadReports(String goodsId) {
        Map<String, String> map = new HashMap<>();
        // The map is built here from the single goodsId argument, whereas giveGood sends the
        // caller's own map.
        map.put("goodsId", goodsId);
        Request request = new Request<>(recordView.getContext(), "EF46B1FFD1DB6C95CFB5018EE9DD9A37", map);
        reportsCall = ApiAdapter.create(ApiManager.class).getReports(request);
        reportsCall.enqueue(new MyCallBack<ObjModeBean<List<ReportBean>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<ReportBean>>> response) {
                if (recordView != null) {
                    recordView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (recordView != null) {
                    recordView.showLoadFailure(code, msg);
                }
            }
        });
    }

}
