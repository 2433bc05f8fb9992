/*
 * Loads the member's favourites list for MyFavActivity. loadFavList sends the member id under the
 * key mid and enqueues the request. It passes the typed list body to showData, or the failure code
 * and message to loadDataFailureWithCode. The view is set by the constructor or attachView and
 * cleared by detachView, which also cancels any pending request; the callbacks check for a null
 * view, so nothing is delivered after detach.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.FavBean;
import com.brarono.ebusiness.user.MyFavActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavPresenter implements IPresenter {
    private MyFavActivity activity;
    /**
     * Latest list request; a repeat loadFavList replaces the reference without cancelling the
     * earlier one, so only the newest is cancelled on detach.
     */
    private retrofit2.Call<ObjModeBean<List<FavBean>>> favCall;
    private retrofit2.Call<ObjModeBean<String>> textCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public FavPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // Throws ClassCastException for any view that is not a MyFavActivity.
        this.activity = (MyFavActivity) activity;
    }

    @Override
    public void detachView() {
        if (favCall != null) {
            favCall.cancel();
            favCall = null;
        }
        if (textCall != null) {
            textCall.cancel();
            textCall = null;
        }
        activity = null;
    }

    public void loadFavList(String memberId) {
        Map<String, String> params = new HashMap<>();
        params.put("mid", memberId);  // memberId
        Request request = new Request(activity, "YOUR_API_KEY", params);
        favCall = ApiAdapter.create(ApiManager.class).getFavList(request);
        favCall.enqueue(new MyCallBack<ObjModeBean<List<FavBean>>>() {
            @Override
            public void onSuc(final retrofit2.Response<ObjModeBean<List<FavBean>>> data) {
                if (activity != null)
                    activity.showData(data.body());

            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null)
                    activity.loadDataFailureWithCode(code, msg);

            }
        });
    }
}
