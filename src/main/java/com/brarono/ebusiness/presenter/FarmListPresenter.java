/*
 * Connects FarmListFragment to five server requests: farm list, donation info, wallet info, totals
 * and adding a friend group. Each request method wraps its parameters in a Request with a context
 * and an app key string and starts an asynchronous retrofit call through ApiAdapter. It keeps that
 * Call in a field, so detachView can cancel what is still in flight. The farm list goes back
 * through showData, the other successes through loadDataOKWithCode with codes 1 to 4, and every
 * failure through loadDataFailureWithCode. A fragment must be bound, through the constructor or
 * attachView, before any request is made.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.farm.FarmListFragment;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.ObjModeBean2;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.bean.tatolbean;

import java.util.HashMap;
import java.util.Map;

public class FarmListPresenter implements IPresenter {
    private FarmListFragment fragment;
    private retrofit2.Call<ObjModeBean> baseCall;
    private retrofit2.Call<ObjModeBean<ObjModeBean2>> farmListCall;
    private retrofit2.Call<ObjModeBean<Chargeinfo>> donateCall;
    private retrofit2.Call<ObjModeBean<WalletInfo>> walletCall;
    private retrofit2.Call<ObjModeBean<tatolbean>> totalCall;
    private retrofit2.Call<ObjModeBean<String>> FriendGroupCall;

    @Override
    public void attachView(Object baseView) {
        bindView((IObjModeView) baseView);
    }

    public FarmListPresenter(IObjModeView fragment) {
        bindView(fragment);
    }

    /**
     * The cast means only a FarmListFragment can be bound; any other IObjModeView throws
     * ClassCastException.
     */
    public void bindView(IObjModeView baseView) {
        this.fragment = (FarmListFragment) baseView;
    }

    public void requestFarmList(Map<String, String> map) {
        // fragment is dereferenced here before any null check, so this must run while a view is
        // bound, not after detachView.
        Request request = new Request(fragment.getContext(), "YOUR_APP_KEY", map);
        farmListCall = ApiAdapter.create(ApiManager.class).getFarmList(request);
        farmListCall.enqueue(new MyCallBack<ObjModeBean<ObjModeBean2>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<ObjModeBean2>> apiResponse) {
                // Only fragment is null-checked here. The wallet, total and group callbacks
                // also require getActivity(), which is null once the fragment leaves its
                // activity, and then the result is dropped.
                if(fragment != null){
                    fragment.showData(apiResponse.body());
                }
            }

            @Override
            public void onFail(int errort, String info) {
                if(fragment != null){
                    fragment.loadDataFailureWithCode(errort, info);
                }
            }
        });
    }

    /**
     * 请求捐赠信息
     */
    public void requestDonate(Map<String, String> map) {
        Request request = new Request(fragment.getContext(), "YOUR_APP_KEY", map);
        donateCall = ApiAdapter.create(ApiManager.class).getDonateorid(request);
        donateCall.enqueue(new MyCallBack<ObjModeBean<Chargeinfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<Chargeinfo>> apiResponse) {
                if(fragment != null){
                    // Code 1 lets the fragment tell donation results apart from the other
                    // loadDataOKWithCode results.
                    fragment.loadDataOKWithCode(1, apiResponse.body());
                }
            }

            @Override
            public void onFail(int errort, String info) {
                if(fragment != null){
                    fragment.loadDataFailureWithCode(errort, info);
                }
            }
        });
    }

    /**
     * 请求钱包信息信息
     */
    public void requestWalletInfo(String memberId) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        // memberId is the only parameter, and the fragment's activity rather than the fragment
        // supplies the Request context.
        Request request = new Request(fragment.getActivity(), "YOUR_APP_KEY", map);
        walletCall = ApiAdapter.create(ApiManager.class).getWalletInfo(request);
        walletCall.enqueue(new MyCallBack<ObjModeBean<WalletInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<WalletInfo>> apiResponse) {
                if(fragment != null && fragment.getActivity() != null){
                    // Code 2 marks wallet results.
                    fragment.loadDataOKWithCode(2, apiResponse.body());
                }
            }

            @Override
            public void onFail(int errort, String info) {
                if(fragment != null && fragment.getActivity() != null){
                    fragment.loadDataFailureWithCode(errort, info);
                }

            }
        });
    }

    /**
     * 请求合计数据
     * @param orderType
     */
    public void requestTotalData(String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderType", orderType);
        // The activity supplies the context here too, and orderType is the only parameter.
        Request request = new Request(fragment.getActivity(), "YOUR_APP_KEY", map);
        totalCall = ApiAdapter.create(ApiManager.class).gettatoldate(request);
        totalCall.enqueue(new MyCallBack<ObjModeBean<tatolbean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<tatolbean>> apiResponse) {
                if(fragment != null && fragment.getActivity() != null){
                    // Code 3 marks total results.
                    fragment.loadDataOKWithCode(3, apiResponse.body());
                }
            }

            @Override
            public void onFail(int errort, String info) {
                if(fragment != null && fragment.getActivity() != null){
                    fragment.loadDataFailureWithCode(errort, info);
                }
            }
        });
    }

    /**
     * 添加好友分组
     * @param map
     */
    public void requestAddFriendGroup(Map<String, String> map) {
        // The caller's map is passed unchanged, and the activity supplies the context.
        Request request = new Request(fragment.getActivity(), "YOUR_APP_KEY", map);
        FriendGroupCall = ApiAdapter.create(ApiManager.class).addFriendGroup(request);
        FriendGroupCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<String>> apiResponse) {
                if(fragment != null && fragment.getActivity() != null){
                    // Code 4 marks friend-group results.
                    fragment.loadDataOKWithCode(4, apiResponse.body());
                }
            }

            @Override
            public void onFail(int errort, String info) {
                if(fragment != null && fragment.getActivity() != null){
                    fragment.loadDataFailureWithCode(errort, info);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // All pending calls are released here and fragment is unbound.
        if (baseCall != null) {
            baseCall.cancel();
            baseCall = null;
        }
        if (farmListCall != null) {
            farmListCall.cancel();
            farmListCall = null;
        }
        if (donateCall != null) {
            donateCall.cancel();
            donateCall = null;
        }
        if (walletCall != null) {
            walletCall.cancel();
            walletCall = null;
        }
        if (totalCall != null) {
            totalCall.cancel();
            totalCall = null;
        }
        if (FriendGroupCall != null) {
            FriendGroupCall.cancel();
            FriendGroupCall = null;
        }
        // With fragment cleared, callbacks that still arrive skip the view, because each one
        // checks it for null first.
        fragment = null;
    }
}
