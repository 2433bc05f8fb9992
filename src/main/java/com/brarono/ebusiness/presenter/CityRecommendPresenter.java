/*
 * Loads the recommended-city list and passes it to the CityTuijianActivity screen it presents for.
 * The view is set by the constructor or attachView, both casting through setActivity, and the
 * no-argument constructor leaves it null until attachView runs. loadCityRecommend sends a request
 * with an empty parameter map, stores the call in cityInfoCall and enqueues it, then forwards the
 * body or the error code to the view. detachView cancels that call and nulls the view, and the
 * callbacks check for null before use.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.farm.CityTuijianActivity;
import com.brarono.ebusiness.util.bean.CityInfoTuijian;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityRecommendPresenter implements IPresenter {

    private CityTuijianActivity activity;//初始化传进来的MvpView
    private retrofit2.Call<ObjModeBean<List<CityInfoTuijian>>> cityInfoCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public CityRecommendPresenter(IObjModeView view) {
        setActivity(view);
    }

    public CityRecommendPresenter() {

    }

    public void setActivity(IObjModeView activity) {
        this.activity = (CityTuijianActivity) activity;
    }

    @Override
    public void detachView() {

        if (cityInfoCall != null) {
            cityInfoCall.cancel();
        }
        activity = null;
    }

    public void loadCityRecommend() {

        // No parameters are needed, yet the empty map still goes into the Request.
        Map<String, Object> params = new HashMap<>();
        final  retrofit2.Call<ObjModeBean<List<CityInfoTuijian>>> call1 =   ApiAdapter.create(ApiManager.class)
                .getCityInfo(
                        new Request<>(activity,
                                "YOUR_API_TOKEN", params));
        // Kept so detachView can cancel the request if the screen leaves before it completes.
        cityInfoCall = call1;

        call1.enqueue(new MyCallBack<ObjModeBean<List<CityInfoTuijian>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<CityInfoTuijian>>> response) {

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


}
