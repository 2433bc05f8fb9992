/*
 * Ties OrderDetailActivity to a single cancellable request slot. The view is set by the
 * constructor or attachView, and detachView cancels call if one is held and then drops both
 * references.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.user.order.OrderDetailActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;

public class OrderDetailPresenter implements IPresenter {
    private OrderDetailActivity activity;
    private retrofit2.Call<ObjModeBean> call;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public OrderDetailPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // Any view other than an OrderDetailActivity fails this cast with ClassCastException.
        this.activity = (OrderDetailActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        activity = null;
    }
}
