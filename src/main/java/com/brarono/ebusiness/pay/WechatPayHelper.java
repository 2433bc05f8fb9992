/*
 * Hands a server-signed payment request to the open SDK's IWXAPI. pay copies the fields of a
 * WechatPayBean into a PayReq, registers the app id that the bean carries, and then sends the
 * request; the result does not come back through this class.
 */
package com.brarono.ebusiness.pay;

import android.app.Activity;

import com.brarono.ebusiness.been.WechatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器签好的支付包交给微信，结果由 wxapi.WXPayEntryActivity 以 PayResultEvent 发出。
 */
public class WechatPayHelper {
    private final IWXAPI api;

    public WechatPayHelper(Activity activity) {
        // Created with no app id; the app id is registered later in pay, taken from the bean.
        api = WXAPIFactory.createWXAPI(activity, null);
    }

    public boolean isWechatInstalled() {
        return api.isWXAppInstalled();
    }

    public void pay(WechatPayBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        // A fixed literal, unlike the other fields, which all come from the bean.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // Registered right before sendReq, so each request goes out under its own bean's appId.
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
