/*
 * Runs a payment through the Alipay SDK's PayTask away from the main thread and reports the
 * outcome on the main thread. Each pay call starts a new thread, which blocks in payV2, maps
 * resultStatus to 0, -2 or -1, and posts that code to AliPayCallback through a Handler on the main
 * looper.
 */
package com.brarono.ebusiness.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程里调起支付宝，结果回到主线程交给 AliPayCallback：0 成功，-1 失败，-2 取消。
 */
public class AliPayHelper {
    private final Activity activity;
    private final AliPayCallback callback;

    public AliPayHelper(Activity activity, AliPayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * @param orderInfo 服务器签好的订单串
     */
    public void pay(final String orderInfo) {
        // payV2 blocks until the payment screen returns, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result.get("resultStatus");
                // 9000 支付成功，6001 用户取消，其他为失败
                final int code = "9000".equals(status) ? 0 : ("6001".equals(status) ? -2 : -1);
                // Posted to the main looper so the callback can update views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAliPayResult(code);
                    }
                });
            }
        }).start();
    }

    public interface AliPayCallback {
        void onAliPayResult(int code);
    }
}
