/*
 * Runs the shopping-cart fragment's server work: loading the cart list, changing an item's
 * quantity, deleting an item and a like action on an item. Each method builds a Request from the
 * fragment's context and a parameter map, enqueues a Retrofit call and reports back to the
 * fragment. The list arrives through showData and the three operations through loadDataOKWithCode,
 * with failures through loadDataFailureWithCode. detachView cancels stored calls and sets the
 * fragment to null, after which callbacks do nothing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.ShoppingCartBean;
import com.brarono.ebusiness.shoppingcart.ShoppingcartFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartPresenter implements IPresenter {
    private ShoppingcartFragment fragment;
    /**
     * Reused by giveGood, updateBucket and deleteBucket, so it tracks only the latest of those
     * three operations.
     */
    private retrofit2.Call<ObjModeBean> operCall;
    private retrofit2.Call<ObjModeBean<List<ShoppingCartBean>>> bucketListCall;
    private retrofit2.Call<ObjModeBean> deleteCall;


    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public ShoppingCartPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // A view that is not a ShoppingcartFragment fails here with ClassCastException.
        this.fragment = (ShoppingcartFragment) view;
    }


    //喜欢购物车内商品
    public void giveGood(final int action, Map<String, String> parm) {
        // fragment.getContext() dereferences the field, so calling any request method after
        // detachView throws NullPointerException; the callbacks, by contrast, are guarded by null
        // checks.
        Request<Map<String, String>> request = new Request<Map<String, String>>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", parm);
        operCall = ApiAdapter.create(ApiManager.class).giveGoodAction(request);
        operCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> rep) {
                if (fragment != null) {
                    // The caller's action value is passed back unchanged as the result code, so it
                    // shares the code space with 1 (delete) and 2 (quantity update) used below.
                    fragment.loadDataOKWithCode(action, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (fragment != null) {
                    fragment.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

    //获取购物车list
    public void loadBucketList(String memberId) {
        Map<String, String> parm = new HashMap<>();
        // The parameter map is built here, so callers pass only the member id.
        parm.put("mid", memberId);
        Request<Map<String, String>> request = new Request<>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", parm);
        bucketListCall = ApiAdapter.create(ApiManager.class).getBucketList(request);
        bucketListCall.enqueue(new MyCallBack<ObjModeBean<List<ShoppingCartBean>>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<List<ShoppingCartBean>>> rep) {
                if (fragment != null) {
                    fragment.showData(rep.body());

                }
            }

            @Override
            public void onFail(int code, String message) {
                if (fragment != null) {
                    fragment.loadDataFailureWithCode(code, message);
                }
            }
        });
    }


    //修改购物车
    public void updateBucket(String bucketId, String number) {
        Map<String, String> parm = new HashMap<>();
        parm.put("bid", bucketId);
        // The quantity travels as a String, so no numeric range is checked here; the server sees
        // exactly what the caller passed.
        parm.put("numbeer", number);
        Request<Map<String, String>> request = new Request<>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", parm);
        operCall = ApiAdapter.create(ApiManager.class).operBucket(request);
        operCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> rep) {
                if (fragment != null) {
                    // Code 2 tells the fragment the quantity change succeeded; a delete reports 1.
                    fragment.loadDataOKWithCode(2, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (fragment != null) {
                    fragment.loadDataFailureWithCode(code, message);
                }
            }
        });
    }


    //删除购物车
    public void deleteBucket(String bucketId) {
        Map<String, String> parm = new HashMap<>();
        parm.put("bid", bucketId);
        Request<Map<String, String>> request = new Request<>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", parm);
        operCall = ApiAdapter.create(ApiManager.class).delBucket(request);
        operCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> rep) {
                if (fragment != null) {
                    fragment.loadDataOKWithCode(1, rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (fragment != null) {
                    fragment.loadDataFailureWithCode(code, message);
                }

            }
        });
    }


    @Override
    public void detachView() {
        // Each call is cancelled and cleared before the fragment is dropped so pending results are
        // not delivered to it.
        if (operCall != null) {
            operCall.cancel();
            operCall = null;
        }
        if (bucketListCall != null) {
            bucketListCall.cancel();
            bucketListCall = null;
        }
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
        fragment = null;


    }
}
