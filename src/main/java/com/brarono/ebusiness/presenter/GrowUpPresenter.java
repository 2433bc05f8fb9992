/*
 * Loads GoodNosInfo for GrowUpActivity. loadGoodNos sends the caller's parameter map as one
 * asynchronous request and keeps the call so detachView can cancel it. It hands the body to
 * showData, or the code and message to loadDataFailureWithCode.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.GoodNosInfo;
import com.brarono.ebusiness.user.order.GrowUpActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

public class GrowUpPresenter implements IPresenter {

    private GrowUpActivity growUpView;
    private retrofit2.Call<ObjModeBean<GoodNosInfo>> goodNosCall;

    public GrowUpPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.growUpView = (GrowUpActivity) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (goodNosCall != null) {
            goodNosCall.cancel();
            goodNosCall = null;
        }
        // Clearing the view after the cancel makes the callback checks below skip any late result.
        this.growUpView = null;
    }

    public void loadGoodNos(Map<String,String> map) {
        Request request = new Request<>(growUpView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37", map);
        goodNosCall = ApiAdapter.create(ApiManager.class).getGNos(request);
        goodNosCall.enqueue(new MyCallBack<ObjModeBean<GoodNosInfo>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<GoodNosInfo>> response) {
                // Besides the null check, results are also dropped while the activity is
                // finishing, so a response that arrives while the screen closes does not update
                // it.
                if (growUpView != null && !growUpView.isFinishing()) {
                    growUpView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (growUpView != null && !growUpView.isFinishing()) {
                    growUpView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

}
