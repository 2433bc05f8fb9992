/*
 * Runs the wallet top-up flow for WalletchargeActivity with three remote requests. loadChargeInfo
 * sends the order type, member id and amount and shows the returned Chargeinfo. payOrder3 sends an
 * order id and pay type and returns a SignBean. notifyPaySuccess sends a caller-built map. The two
 * payment calls report through loadDataOKWithCode with codes 100 and 111, so one handler in the
 * activity can tell the order reply from the success notice. detachView cancels chargeInfoCall.
 * The payment callbacks instead check that the activity is set and not finishing.
 */
package com.brarono.ebusiness.presenter;

import com.brarono.ebusiness.api.ApiAdapter;
import com.brarono.ebusiness.api.ApiManager;
import com.brarono.ebusiness.api.MyCallBack;
import com.brarono.ebusiness.been.SignBean;
import com.brarono.ebusiness.user.WalletchargeActivity;
import com.brarono.ebusiness.util.bean.Chargeinfo;
import com.brarono.ebusiness.util.bean.IObjModeView;
import com.brarono.ebusiness.util.bean.IPresenter;
import com.brarono.ebusiness.util.bean.ObjModeBean;
import com.brarono.ebusiness.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class WalletChargePresenter implements IPresenter {
    private WalletchargeActivity activity;
    private Call<ObjModeBean<Chargeinfo>> chargeInfoCall;
    private Call<ObjModeBean> paySucCall;
    private Call<ObjModeBean<SignBean>> payOrderCall;
    @Override
    public void attachView(Object o) {
        setActivity((IObjModeView) o);
    }

    public WalletChargePresenter(IObjModeView v){
        setActivity(v);
    }
    public void setActivity(IObjModeView v) {
        // Only WalletchargeActivity passes this cast.
        activity = (WalletchargeActivity) v;
    }


    @Override
    public void detachView() {
        if(chargeInfoCall!=null){
            chargeInfoCall.cancel();
            chargeInfoCall = null;
        }
    }


    /**
     * Sends "orderType", "memberId" and "amount" as given strings; no check or formatting of the
     * amount happens here.
     */
    public void loadChargeInfo(String type, String mid, String amount){
        Map<String, String> map = new HashMap<>();
        map.put("orderType",type);
        map.put("memberId",mid);
        map.put("amount",amount);
        Request request = new Request(activity, "YOUR_API_TOKEN", map);
        chargeInfoCall = ApiAdapter.create(ApiManager.class).getChargeInfo(request);
        chargeInfoCall.enqueue(new MyCallBack<ObjModeBean<Chargeinfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<Chargeinfo>> response) {
                // The charge info body goes to showData. This is the only result in this class
                // that does not carry a code.
                if(activity!=null){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }

    /**
     * The map keys are "orid" and "payType". The reply's SignBean reaches the activity tagged with
     * code 100.
     */
    public void payOrder3(String oid, String ptype){
        Map<String,String> map = new HashMap<>();
        map.put("orid",oid);
        map.put("payType",ptype);
        Request request = new Request(activity,"YOUR_API_TOKEN",map);
        payOrderCall = ApiAdapter.create(ApiManager.class).payOrder(request);
        payOrderCall.enqueue(new MyCallBack<ObjModeBean<SignBean>>() {
            @Override
            public void onSuc(Response<ObjModeBean<SignBean>> response) {
                // Like notifyPaySuccess, this delivers nothing once the activity is closing.
                // loadChargeInfo checks only for null.
                if(activity!=null&&!activity.isFinishing()){
                    activity.loadDataOKWithCode(100,response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null&&!activity.isFinishing()){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }

    /**
     * The caller decides which fields go into the success notice. Its reply is tagged with code
     * 111 so it is not confused with the code 100 order reply.
     */
    public void notifyPaySuccess(Map<String,String> map){
        Request request = new Request(activity,"YOUR_API_TOKEN",map);
        paySucCall = ApiAdapter.create(ApiManager.class).paySuc(request);
        paySucCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if(activity!=null&&!activity.isFinishing()){
                    activity.loadDataOKWithCode(111,response.body());
                }
            }

            @Override
            public void onFail(int code, String description) {
                if(activity!=null&&!activity.isFinishing()){
                    activity.loadDataFailureWithCode(code,description);
                }
            }
        });
    }
}
