/*
 * Stand-in for the WeChat SDK's API (WeChat payment is not rebuilt here). It stands for an installed WeChat
 * in which the user cancels every payment: sendReq opens the app's <package>.wxapi.WXPayEntryActivity, as
 * WeChat does, with the answer errCode -2 (cancelled), so nothing is paid. Test hook: only a test may set
 * answerPaid to true, which makes the answer errCode 0 (paid).
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class IWXAPI {

    /** Test hook (tests only): true makes a payment answer paid. */
    public static boolean answerPaid = false;
    private static final String ERR_CODE = "errCode";
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean isWXAppInstalled() {
        return true;
    }

    public boolean sendReq(BaseReq req) {
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(ERR_CODE, answerPaid ? 0 : -2);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Hands WeChat's answer in the intent to the handler; false when the intent holds none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(ERR_CODE)) return false;
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(ERR_CODE, -1);
        handler.onResp(resp);
        return true;
    }
}
