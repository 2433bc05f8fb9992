/*
 * Fetches a FundationBean for MyFundationActivity. The caller supplies the whole parameter map,
 * which is wrapped in a Request and enqueued; the body goes to showData and failures to
 * loadDataFailureWithCode. Results are delivered only while the activity is set and not finishing.
 * detachView cancels the pending request and clears the activity.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.FundationBean;
import com.brarono.ebusiness.user.MyFundationActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

public class FundationPresenter implements IPresenter {
    private MyFundationActivity activity;

    /**
     * Only the most recent loadFundation request is held here, and that is what detachView
     * cancels.
     */
    private retrofit2.Call<ObjModeBean<FundationBean>> call;


    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public FundationPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        this.activity = (MyFundationActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        activity = null;
    }

    /**
     * The map is used as given: no keys are added or checked here, so the caller decides exactly
     * what is sent.
     */
    public void loadFundation(Map<String, String> paramsmid) {
        Request request = new Request(activity, "YOUR_API_KEY", paramsmid);
        call = ApiAdapter.create(ApiManager.class).myFundation(request);
        call.enqueue(new MyCallBack<ObjModeBean<FundationBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<FundationBean>> data) {
                // Besides the null check after detachView, isFinishing skips delivery to an
                // activity that is already closing but has not yet detached.
                if (activity != null && !activity.isFinishing())
                    activity.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null && !activity.isFinishing())
                    activity.loadDataFailureWithCode(code, msg);
            }
        });
    }
}
