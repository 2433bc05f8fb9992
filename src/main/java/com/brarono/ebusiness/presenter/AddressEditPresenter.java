/*
 * Sends a new or edited delivery address to the server for AddAdrrActivity and reports the outcome
 * back to it. Each public method packs the form values into a string map, wraps it in a Request
 * along with the activity, and enqueues it through ApiAdapter. The response body goes to showData,
 * and failures go to loadDataFailureWithCode. The constructor or attachView sets the view, and
 * detachView cancels pending requests and drops the view, so callbacks that still arrive are
 * ignored.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.user.AddAdrrActivity;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

public class AddressEditPresenter implements IPresenter {
    /**
     * View that receives results; it is null after detachView, which is exactly what the callback
     * guards test.
     */
    private AddAdrrActivity activity;
    /**
     * Holds whichever of addAddress or updateAddress ran last; a later call replaces the
     * reference, so detachView cancels only that one.
     */
    private retrofit2.Call<ObjModeBean> call;
    private retrofit2.Call<ObjModeBean<String>> textCall;

    @Override
    public void attachView(Object view) {
        setActivity((IObjModeView) view);
    }

    public AddressEditPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // Narrowing cast: any IObjModeView that is not an AddAdrrActivity throws
        // ClassCastException here, including one passed through attachView.
        this.activity = (AddAdrrActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (textCall != null) {
            textCall.cancel();
            textCall = null;
        }
        activity = null;
    }

    public void addAddress(String memberId, String rname, String rphone, int radress, String rlocation, String raddress) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);  // 用户ID
        params.put("consigneeName", rname);  // 收货人姓名
        params.put("consigneeMobile", rphone);  // 收货人电话
        // The int state is sent as its decimal text, e.g. 1 becomes "1".
        params.put("addrStatus", ""+radress);  // 收货地址使用状态
        params.put("selectAddr", rlocation);  // 所选地址
        params.put("detailAddr", raddress);  // 详细地址
       // The attached activity is handed to Request together with the params map.
       Request request = new Request(activity, "YOUR_API_KEY", params);
        call = ApiAdapter.create(ApiManager.class).addAddr(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> data) {
               // A response can land after detachView has cleared the view; the null check drops
               // it instead of touching a released activity.
               if (activity!= null)
                   activity.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity!= null)
                activity.loadDataFailureWithCode(code,msg);

            }
        });

    }

    /**
     * Same fields and flow as addAddress plus addressId, posted to updateAddr; both deliver an
     * untyped ObjModeBean to the same showData, so the view gets no marker of which request
     * answered.
     */
    public void updateAddress(String raddressId, String memberId, String rname, String rphone, int radress, String rlocation, String raddress) {
        Map<String, String> params = new HashMap<>();
        params.put("addressId", raddressId);  // 收货地址ID
        params.put("memberId", memberId);  // 用户ID
        params.put("consigneeName", rname);  // 收货人姓名
        params.put("consigneeMobile", rphone);  // 收货人电话
        params.put("addrStatus", ""+radress);  // 收货地址使用状态
        params.put("selectAddr", rlocation);  // 所选地址
        params.put("detailAddr", raddress);  // 详细地址
         Request request = new Request(activity, "YOUR_API_KEY", params);
        call = ApiAdapter.create(ApiManager.class).updateAddr(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(retrofit2.Response<ObjModeBean> data) {
                if (activity!= null)
                    activity.showData(data.body());
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity!= null)
                    activity.loadDataFailureWithCode(code,msg);

            }
        });

    }
}
