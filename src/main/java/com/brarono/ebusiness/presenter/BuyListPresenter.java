/*
 * Loads a list of buyers from caller-supplied query parameters and shows it on a BuyMemberList
 * view. The view is set by the constructor or attachView through setView, which casts it to
 * BuyMemberList, so other view types fail at that cast. loadBuyList stores its pending call so
 * that detachView can cancel it. detachView cancels and nulls its call fields but keeps the view
 * reference, so the callbacks guard against a null view themselves.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.BuyUserBean;
import com.brarono.ebusiness.farm.BuyMemberList;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BuyListPresenter implements IPresenter {
    private Call<ObjModeBean> rawCall;
    private BuyMemberList view;
    private Call<ObjModeBean<List<BuyUserBean>>> buyListCall;

    public BuyListPresenter(IObjModeView v){
        setView(v);
    }
    @Override
    public void attachView(Object o) {
        setView((IObjModeView) o);
    }

    public void setView(IObjModeView v){
        view = (BuyMemberList) v;
    }


    /**
     * The map goes into the request unchanged, so the caller decides which filters are sent. A new
     * call replaces buyListCall, and detachView can cancel only the most recent request.
     */
    public void loadBuyList(Map<String,String> map){
        Request request = new Request(view,"YOUR_API_TOKEN",map);
        buyListCall = ApiAdapter.create(ApiManager.class).getBuylist(request);
        buyListCall.enqueue(new MyCallBack<ObjModeBean<List<BuyUserBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<BuyUserBean>>> response) {
                // A successful body goes to showData. A failure passes the server's code and
                // description to loadDataFailureWithCode. Both happen only while a view is set.
                if(view!=null){
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(view!=null){
                    view.loadDataFailureWithCode(code,description);
                }
            }
        });
    }
    @Override
    public void detachView() {
        if (rawCall != null) {
            rawCall.cancel();
            rawCall = null;
        }
        if(buyListCall!=null){
            buyListCall.cancel();
            buyListCall = null;
        }
    }
}
