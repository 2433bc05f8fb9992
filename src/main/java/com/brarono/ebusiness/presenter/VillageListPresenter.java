/*
 * Fetches village records from the remote API in two ways. loadVillages shows them on
 * VaillageListActivity. cacheVillages writes them into the local LitePal database without any
 * view. The no-argument constructor leaves the activity null, which suits cacheVillages because it
 * uses the Context passed to it. Both methods write the same call field, so starting one replaces
 * the stored reference to the other, and detachView cancels only whichever was started last.
 * detachView cancels that call and clears the activity but keeps the call reference.
 */
package com.brarono.ebusiness.presenter;

import android.content.Context;

import com.brarono.ebusiness.VaillageListActivity;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.VillageBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

public class VillageListPresenter implements IPresenter {
    private VaillageListActivity activity;
    private Call<ObjModeBean<List<VillageBean>>> call;

    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }
    public VillageListPresenter(IObjModeView v){
        setActivity(v);
    }

    public VillageListPresenter(){
    }

    public void setActivity(IObjModeView v) {
        // The cast limits attachment to VaillageListActivity.
        activity = (VaillageListActivity) v;
    }

    @Override
    public void detachView() {
        if(call!=null){
            call.cancel();
        }
        activity =  null;
    }

    /**
     * The caller's map is sent unchanged. Results reach the activity only while it is still set.
     */
    public void loadVillages(Map<String,String> map){
        Request request = new Request(activity,"YOUR_API_TOKEN",map);
        call = ApiAdapter.create(ApiManager.class).getVaillages(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<VillageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<VillageBean>>> response) {
                if(activity!=null){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }


    // Fetches the level-2 villages and stores them in the local database
    public void cacheVillages(final Context context){
        Map<String,String> map = new HashMap<>();
        // The request always carries level "2" and builds its request from the given context
        // instead of the activity.
        map.put("level","2");
        Request request = new Request(context,"YOUR_API_TOKEN",map);
        call = ApiAdapter.create(ApiManager.class).getVaillages(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<VillageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<VillageBean>>> response) {
                // DataSupport.saveAll persists every VillageBean in the returned list through
                // LitePal.
                DataSupport.saveAll(response.body().getData());
            }

            // Failures are dropped silently, so the local cache simply keeps what it held before.
            @Override
            public void onFail(int code, String description) {
            }
        });
    }
}
