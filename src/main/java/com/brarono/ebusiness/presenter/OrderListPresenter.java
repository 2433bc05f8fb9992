/*
 * Loads pages of orders for OrderListFragment from one of two endpoints, getOrderList or
 * getAllOrderList. Both loaders take a caller-built map, build a Request from the fragment's
 * context, cancel any request still in flight and enqueue the new one. The UnpayOrderBean body
 * goes to showData, and failures go to loadDataFailureWithCode. Results reach the fragment only
 * while it is set and not detached. detachView cancels the held request and clears the fragment.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.UnpayOrderBean;
import com.brarono.ebusiness.user.order.OrderListFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.Map;

public class OrderListPresenter implements IPresenter {
    /**
     * The view here is a fragment rather than an activity; it is null after detachView.
     */
    private OrderListFragment fragment;

    private retrofit2.Call<ObjModeBean<UnpayOrderBean>> call;


    @Override
    public void attachView(Object view) {
        setFragment((IObjModeView) view);
    }

    public OrderListPresenter(IObjModeView activity) {
        setFragment(activity);
    }

    public void setFragment(IObjModeView activity) {
        // ClassCastException if the view is not an OrderListFragment.
        this.fragment = (OrderListFragment) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        fragment = null;
    }

    public void loadOrderList(Map<String, String> params) {
        // The fragment is dereferenced here, so both loaders must be called between attach and
        // detachView; after detach this line throws NullPointerException.
        Request request = new Request(fragment.getContext(), "YOUR_API_KEY", params);
        // Both loaders store into call, so detachView reaches only the latest request; a newer load
        // cancels the one in flight, so two reloads of page 1 do not append it twice.
        if (call != null) call.cancel();
        call = ApiAdapter.create(ApiManager.class).getOrderList(request);
        call.enqueue(new MyCallBack<ObjModeBean<UnpayOrderBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<UnpayOrderBean>> data) {
                // isDetached plays the role the isFinishing check plays elsewhere: a result for a
                // fragment already removed from its host is dropped.
                if (fragment != null && !fragment.isDetached())
                    fragment.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (fragment != null && !fragment.isDetached())
                    fragment.loadDataFailureWithCode(code, msg);
            }
        });
    }

    /**
     * Same flow as loadOrderList but against getAllOrderList; because they share call, switching
     * between the two cancels whichever list request was pending.
     */
    public void loadAllOrderList(Map<String, String> params) {
        Request request = new Request(fragment.getContext(), "YOUR_API_KEY", params);
        if (call != null) call.cancel();
        call = ApiAdapter.create(ApiManager.class).getAllOrderList(request);
        call.enqueue(new MyCallBack<ObjModeBean<UnpayOrderBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<UnpayOrderBean>> data) {
                if (fragment != null && !fragment.isDetached())
                    fragment.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (fragment != null && !fragment.isDetached())
                    fragment.loadDataFailureWithCode(code, msg);
            }
        });
    }
}
