/*
 * Loads the list of liked farm goods from caller-supplied parameters and shows it on
 * AllLoveGoodsActivity. The view is set by the constructor or attachView and cast in setActivity.
 * The pending call is kept so that detachView can cancel it. detachView also clears the activity
 * reference, and every callback then skips delivery.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.FarmGoodsBean;
import com.brarono.ebusiness.farm.AllLoveGoodsActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoveGoodsPresenter implements IPresenter {
    private AllLoveGoodsActivity activity;
    private Call<ObjModeBean<List<FarmGoodsBean>>> call;

    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }
    public LoveGoodsPresenter(IObjModeView activityView){
        setActivity(activityView);
    }

    public void setActivity(IObjModeView v) {
        activity = (AllLoveGoodsActivity) v;
    }


    @Override
    public void detachView() {
        if(call!=null){
            call.cancel();
            call = null;
        }
        // Once this is null, any callback still queued finds nothing to update.
        activity = null;
    }

    /**
     * The parameter map is sent unchanged. A later call replaces the stored call, so only the
     * newest request can be cancelled.
     */
    public void loadLoveGoods(Map<String,String> param){
        Request request = new Request(activity,"YOUR_API_TOKEN",param);
        call = ApiAdapter.create(ApiManager.class).getAllLoveGoods(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<FarmGoodsBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<FarmGoodsBean>>> response) {
                // Checking isFinishing as well as null keeps results and errors away from an
                // activity that is closing.
                if(activity!=null&&!activity.isFinishing()){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null&&!activity.isFinishing()){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }
}
