/*
 * Loads the user-page figures for the profile fragment: wallet information and the unpaid count,
 * both keyed by member id. Each method builds a Request from the fragment's context and enqueues a
 * Retrofit call. Wallet data returns through loadDataOKWithCode with code 1, and the unpaid count
 * through showData. detachView cancels the unpaid-count call and sets the fragment to null.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.UnpayCount;
import com.brarono.ebusiness.user.UserFragment;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;
import com.brarono.ebusiness.util.bean.WalletInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class UserPresenter implements IPresenter {
    private UserFragment fragment;
    private retrofit2.Call<ObjModeBean<WalletInfo>> walletCall;
    private retrofit2.Call<ObjModeBean<UnpayCount>> unpayCountCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public UserPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Any view that is not a UserFragment fails here with ClassCastException.
        this.fragment = (UserFragment) view;
    }

    @Override
    public void detachView() {
        if (unpayCountCall != null) {
            unpayCountCall.cancel();
            unpayCountCall = null;
        }
        fragment = null;
    }

    //钱包信息

    public void loadWalletInfo(String memberId) {
        Map<String, String> parm = new HashMap<>();
        parm.put("memberId", memberId);
        // getContext() is called on the field, so this throws NullPointerException if the
        // presenter has already been detached.
        Request<Map<String, String>> request = new Request<>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", parm);
        walletCall = ApiAdapter.create(ApiManager.class).getWalletInfo(request);
        walletCall.enqueue(new MyCallBack<ObjModeBean<WalletInfo>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<WalletInfo>> rep) {
                if (fragment != null) {
                    // Code 1 identifies the wallet result to the fragment, separate from the
                    // unpaid count delivered through showData.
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

    //待付款数量
    public void loadUnpayCount(String memberId) {
        // Both methods send the member id under memberId, unlike the cart list, which uses mid.
        Map<String, String> parm = new HashMap<>();
        parm.put("memberId", memberId);
        Request<Map<String, String>> request = new Request<>(fragment.getContext(), "EF99DEB6B708EEEC8580812823F54B1F", parm);
        unpayCountCall = ApiAdapter.create(ApiManager.class).getUnpayCount(request);
        unpayCountCall.enqueue(new MyCallBack<ObjModeBean<UnpayCount>>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean<UnpayCount>> rep) {
                // isDetached also skips a fragment that has been detached from its activity while
                // the presenter still holds it.
                if (fragment != null && !fragment.isDetached()) {
                    fragment.showData(rep.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (fragment != null && !fragment.isDetached()) {
                }
            }
        });
    }
}
