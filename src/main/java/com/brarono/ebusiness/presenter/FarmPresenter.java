/*
 * Loads and posts the data behind the farm screen: farm details, a donation order, wallet info,
 * share info and a friend-group join. Each public method builds a Request from the attached
 * FarmViewActivity, a fixed key string and a parameter map, enqueues one asynchronous call and
 * keeps it in its own field. Farm details go to showData, while the other four results all reach
 * loadDataOKWithCode with a distinct integer, and that integer is what tells the activity which
 * body it received. detachView cancels every stored call and drops the view, after which late
 * callbacks are ignored.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.util.bean.FarmersBean;
import com.brarono.ebusiness.farm.FarmViewActivity;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;
import com.brarono.ebusiness.util.bean.shareinfo;

import java.util.HashMap;
import java.util.Map;

public class FarmPresenter implements IPresenter {

    private FarmViewActivity farmView;
    private retrofit2.Call<ObjModeBean> pendingCall;
    /**
     * Each call field holds only the latest call of its kind; starting the same load again before
     * it finishes replaces the reference, so detachView can cancel only the newest one.
     */
    private retrofit2.Call<ObjModeBean<FarmersBean>> farminfocall;
    private retrofit2.Call<ObjModeBean<String>> addfriendgroupinfofcall;
    private retrofit2.Call<ObjModeBean<Chargeinfo>> getdonatecall;
    private retrofit2.Call<ObjModeBean<WalletInfo>> getwalletcall;
    private retrofit2.Call<ObjModeBean<shareinfo>> shareinfocall;
    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);

    }

    public FarmPresenter(IObjModeView view) {
        setView(view);

    }

    public void setView(IObjModeView view) {
        // Because of this cast, the constructor and attachView both throw ClassCastException for
        // any view that is not a FarmViewActivity.
        farmView = (FarmViewActivity) view;
    }

    public void loadFarmInfo(Map<String,String> map) {
        // The request carries the activity itself as its context, together with the constant key
        // string that every presenter in this package passes.
        Request request = new Request<>(farmView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        farminfocall = ApiAdapter.create(ApiManager.class).getFarmInfo(request);
        farminfocall.enqueue(new MyCallBack<ObjModeBean<FarmersBean>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<FarmersBean>> response) {
                // detachView sets farmView to null, so this guard keeps a callback that runs
                // afterwards from dereferencing it.
                if (farmView != null) {
                    farmView.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (farmView != null) {
                    farmView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    public void addFriendGroup3(Map<String,String> map) {
        Request request = new Request<>(farmView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        addfriendgroupinfofcall = ApiAdapter.create(ApiManager.class).addFriendGroup(request);
        addfriendgroupinfofcall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<String>> response) {
                if (farmView != null) {
                    // Code 3 marks the friend-group result; loadDonateInfo uses 1, loadWalletInfo
                    // 2 and loadShareInfo 4.
                    farmView.loadDataOKWithCode(3,response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (farmView != null) {
                    // All five requests share this failure path, so the activity receives only the
                    // code and message and cannot tell from them which request failed.
                    farmView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    public void loadDonateInfo(Map<String,String> map) {
        Request request = new Request<>(farmView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        getdonatecall = ApiAdapter.create(ApiManager.class).getDonateorid(request);
        getdonatecall.enqueue(new MyCallBack<ObjModeBean<Chargeinfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<Chargeinfo>> response) {
                if (farmView != null) {
                    farmView.loadDataOKWithCode(1,response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (farmView != null) {
                    farmView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    public void loadWalletInfo(String memberId) {
        Map<String, String> map = new HashMap<>();
        // Unlike the other loads, the wallet request takes only the member id and builds its
        // one-entry map itself.
        map.put("memberId", memberId);

        Request request = new Request<>(farmView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        getwalletcall = ApiAdapter.create(ApiManager.class).getWalletInfo(request);
        getwalletcall.enqueue(new MyCallBack<ObjModeBean<WalletInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<WalletInfo>> response) {
                if (farmView != null) {
                    farmView.loadDataOKWithCode(2,response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (farmView != null) {
                    farmView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    public void loadShareInfo(Map<String,String> map) {
        Request request = new Request<>(farmView, "EF46B1FFD1DB6C95CFB5018EE9DD9A37",map);
        shareinfocall = ApiAdapter.create(ApiManager.class).getShareInfo(request);
        shareinfocall.enqueue(new MyCallBack<ObjModeBean<shareinfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<shareinfo>> response) {
                if (farmView != null) {
                    farmView.loadDataOKWithCode(4,response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (farmView != null) {
                    farmView.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }



    @Override
    public void detachView() {
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        if (farminfocall != null){
            farminfocall.cancel();
            farminfocall = null;
        }
        if (addfriendgroupinfofcall != null) {
            addfriendgroupinfofcall.cancel();
            addfriendgroupinfofcall = null;
        }
        if (getdonatecall != null) {
            getdonatecall.cancel();
            getdonatecall = null;
        }
        if (getwalletcall != null) {
            getwalletcall.cancel();
            getwalletcall = null;
        }
        if (shareinfocall != null) {
            shareinfocall.cancel();
            shareinfocall = null;
        }
        // Dropping the view after the cancels makes the null check in each pending callback skip
        // delivery, and stops this presenter from holding a reference to the activity.
        farmView = null;
    }
}
