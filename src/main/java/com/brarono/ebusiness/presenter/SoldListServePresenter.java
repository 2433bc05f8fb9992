/*
 * Links the sold-list activity to one request slot. The view is cast to SoldListServeActivity on
 * construction or in attachView, and detachView cancels a stored request, clears it and then lets
 * go of the activity.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.user.SoldListServeActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;

/**
 * 已售清单
 */
public class SoldListServePresenter implements IPresenter {
    private SoldListServeActivity view;
    private retrofit2.Call<ObjModeBean> requestCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public SoldListServePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Any other IObjModeView type fails here with ClassCastException.
        this.view = (SoldListServeActivity) view;
    }

    @Override
    public void detachView() {
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        view = null;
    }
}
