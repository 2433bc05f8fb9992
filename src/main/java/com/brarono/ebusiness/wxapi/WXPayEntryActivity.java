/*
 * Takes WeChat's pay callback and passes its errCode on as a PayResultEvent on the default
 * EventBus, then closes.
 */
package com.brarono.ebusiness.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.brarono.ebusiness.been.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付后由微信打开，把结果码（0 成功，-1 失败，-2 取消）以 PayResultEvent 发出后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent it cannot handle, and then the activity closes
        // at once without posting an event.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayResultEvent event = new PayResultEvent();
        event.setPayResult(resp.errCode);
        EventBus.getDefault().post(event);
        finish();
    }
}
