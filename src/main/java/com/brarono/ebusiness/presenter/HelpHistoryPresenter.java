/*
 * Fetches a list of OrderHelpSim entries for MyHelpHisActivity. loadHelpList wraps the caller's
 * map in a Request, enqueues it, and passes the list body to showData or the failure code and
 * message to loadDataFailureWithCode. Delivery happens only while the activity is set and not
 * finishing. detachView cancels the pending request and clears the view.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.OrderHelpSim;
import com.brarono.ebusiness.user.MyHelpHisActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

public class HelpHistoryPresenter implements IPresenter {
    private MyHelpHisActivity activity;

    /**
     * Only the latest loadHelpList request is held; a repeat call replaces it, and detachView
     * cancels whichever is current.
     */
    private retrofit2.Call<ObjModeBean<List<OrderHelpSim>>> call;


    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public HelpHistoryPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        this.activity = (MyHelpHisActivity) activity;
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
     * Caller-built params go straight into the Request; the resulting list is delivered whole,
     * still inside its ObjModeBean, to showData.
     */
    public void loadHelpList(Map<String, String> paramsmid) {
        Request request = new Request(activity, "YOUR_API_KEY", paramsmid);
        call = ApiAdapter.create(ApiManager.class).getHelpList(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<OrderHelpSim>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<OrderHelpSim>>> data) {
                // Guards against both a detached presenter, where the view is null, and an
                // activity in the middle of finishing.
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
