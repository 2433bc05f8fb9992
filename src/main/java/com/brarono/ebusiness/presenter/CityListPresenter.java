/*
 * Requests city lists from the server, either to show on the city screen or to store locally with
 * LitePal. loadCityList sends caller-supplied parameters and routes the result to CityListActivity
 * through showData or loadDataFailureWithCode, guarded by a null check on the view. saveCityList
 * instead asks for level 2 cities using a given Context and writes the returned list with
 * DataSupport.saveAll. Both methods store their call in the single cityCall field, so detachView
 * cancels only the most recently started request before clearing the view.
 */
package com.brarono.ebusiness.presenter;

import android.content.Context;

import com.brarono.ebusiness.CityListActivity;
import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.CityBean;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class CityListPresenter implements IPresenter {

    private CityListActivity activity;//初始化传进来的MvpView
    private retrofit2.Call<ObjModeBean<List<CityBean>>> cityCall;
    /**
     * Leaves activity null; saveCityList uses the Context it is given rather than the view, so an
     * instance built this way can still store cities.
     */
    public CityListPresenter() {

    }

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public CityListPresenter(IObjModeView view) {
        setActivity(view);
    }

    public void setActivity(IObjModeView activity) {
        this.activity = (CityListActivity) activity;
    }

    @Override
    public void detachView() {

        if (cityCall != null) {
            cityCall.cancel();
        }
        activity = null;
    }

    /**
     * The params map is passed to the request unchanged, so the caller decides which cities are
     * asked for.
     */
    public void loadCityList(Map<String, String> params) {


        retrofit2.Call<ObjModeBean<List<CityBean>>> call1 = ApiAdapter.create(ApiManager.class)
                .getCityList(
                        new Request<>(activity,
                                "YOUR_API_TOKEN", params));
        cityCall = call1;

        call1.enqueue(new MyCallBack<ObjModeBean<List<CityBean>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<CityBean>>> response) {

                if (null != activity) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (null != activity) {
                    activity.loadDataFailureWithCode(code,error);
                }
            }
        });

    }

    public void saveCityList(Context context) {
        Map<String, Object> params = new HashMap<>();
        // The level is sent as the string "2", not as a number.
        params.put("level", "2");
        retrofit2.Call<ObjModeBean<List<CityBean>>> call1 = ApiAdapter.create(ApiManager.class)
                .getCityList(
                        new Request<>(context,
                                "YOUR_API_TOKEN", params));
        cityCall = call1;
        call1.enqueue(new MyCallBack<ObjModeBean<List<CityBean>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<CityBean>>> response) {
                // Every returned CityBean is saved in one batch, and no view is told of either
                // success or failure.
                DataSupport.saveAll(response.body().getData());

            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }


}
