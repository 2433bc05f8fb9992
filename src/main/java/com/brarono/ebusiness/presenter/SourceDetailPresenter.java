/*
 * Fetches the goods record behind a scanned code for the trace-detail activity. loadScanGoodsInfo
 * wraps the caller's parameters in a Request tied to the activity, enqueues the call and keeps it
 * in scanCall. A result goes to showData and a failure to loadDataFailureWithCode, each only while
 * the activity is attached and not finishing. detachView cancels the call and releases the
 * activity.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.ScanGoodsBean;
import com.brarono.ebusiness.detail.SourceDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

/**
 * 交易溯源详情
 */
public class SourceDetailPresenter implements IPresenter {
    private SourceDetailActivity view;
    private retrofit2.Call<ObjModeBean<ScanGoodsBean>> scanCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public SourceDetailPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // The cast fails with ClassCastException for views other than SourceDetailActivity.
        this.view = (SourceDetailActivity) view;
    }

    @Override
    public void detachView() {
        if (scanCall != null) {
            scanCall.cancel();
            scanCall = null;
        }
        view = null;
    }

    //扫码查找商品
    public void loadScanGoodsInfo(Map<String, String> parm) {
        // The activity doubles as the request context, so call this only between attach and
        // detach.
        Request<Map<String, String>> request = new Request<Map<String, String>>(view, "EF99DEB6B708EEEC8580812823F54B1F", parm);
        scanCall = ApiAdapter.create(ApiManager.class).getScanGoodsInfo(request);
        scanCall.enqueue(new MyCallBack<ObjModeBean<ScanGoodsBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<ScanGoodsBean>> rep) {
                if (view != null && !view.isFinishing()) {
                    view.showData(rep.body());

                }
            }

            @Override
            public void onFail(int code, String message) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

}
