/*
 * Loads the home category list for HomeFragment. loadCategories sends a Request with no parameter
 * map and keeps the call in categoryCall so detachView can cancel it. It delivers the list to
 * showData, or the failure to loadDataFailureWithCode.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.HomeCategory;
import com.brarono.ebusiness.presale.HomeFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;

public class HomePresenter implements IPresenter {

    private HomeFragment homeView;
    private retrofit2.Call<ObjModeBean<List<HomeCategory>>> categoryCall;

    public HomePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.homeView = (HomeFragment) view;
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (categoryCall != null) {
            categoryCall.cancel();
            categoryCall = null;
        }
        // With the view cleared, callbacks that still run after the cancel fail their null checks
        // and do nothing.
        this.homeView = null;
    }

    public void loadCategories() {
        // The context comes from homeView, so this must run while a view is attached; it uses the
        // two-argument Request constructor, which takes no parameter map.
        Request request = new Request<>(homeView.getContext(),"EF46B1FFD1DB6C95CFB5018EE9DD9A37");
        categoryCall = ApiAdapter.create(ApiManager.class).getHomeCategory(request);
        categoryCall.enqueue(new MyCallBack<ObjModeBean<List<HomeCategory>>>() {

            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<HomeCategory>>> response) {
                if (homeView != null) {
                    homeView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (homeView != null) {
                    homeView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
