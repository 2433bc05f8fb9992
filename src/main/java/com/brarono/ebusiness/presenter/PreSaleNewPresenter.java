/*
 * Loads the goods list of the pre-sale page into its fragment. loadCatGoods wraps the caller's map
 * in a Request built with the fragment's context and stores the Retrofit call so that detachView
 * can cancel it. It passes the list to showData or the failure to loadDataFailureWithCode.
 * Callbacks deliver only while the fragment reference is set and the fragment is not detached.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.GoodsItemSim;
import com.brarono.ebusiness.presale.PreSaleNewFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.List;
import java.util.Map;

/**
 * 预售页的P层
 */

public class PreSaleNewPresenter implements IPresenter{

    /**
     * Holds a fragment rather than an activity; setView casts, so another view type throws
     * ClassCastException.
     */
    private PreSaleNewFragment fragment;
    private retrofit2.Call<ObjModeBean<List<GoodsItemSim>>> goodsCall;
    public PreSaleNewPresenter(IObjModeView view) {
        setView(view);
    }
    public void setView(IObjModeView view) {
        fragment = (PreSaleNewFragment) view;
    }
    @Override
    public void attachView(Object target) {
        setView((IObjModeView) target);
    }

    @Override
    public void detachView() {
        if (goodsCall != null) {
            goodsCall.cancel();
            goodsCall = null;
        }
       // Nulling the fragment makes any pending callback skip the view.
       fragment = null;
    }

    public void  loadCatGoods(Map<String, String> map){
        // Uses the fragment's context, so the fragment must still be set here; after detachView
        // this line throws NullPointerException.
        Request<Object> goodsRequest = new Request<>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", map);
        // A new load (another city, a refresh) replaces one still on its way, whose page would be added twice.
        if (goodsCall != null) goodsCall.cancel();
        goodsCall = ApiAdapter.create(ApiManager.class).getCatGoodsList(goodsRequest);
        goodsCall.enqueue(new MyCallBack<ObjModeBean<List<GoodsItemSim>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<GoodsItemSim>>> result) {
                // Fragments have no isFinishing, so isDetached is the check that the fragment
                // still belongs to an activity.
                if (fragment != null && !fragment.isDetached()) {
                    fragment.showData(result.body());
                }
            }

            @Override
            public void onFail(int statu, String msg) {
                if (fragment != null && !fragment.isDetached()) {
                    fragment.loadDataFailureWithCode(statu, msg);
                }
            }
        });
    }
}
