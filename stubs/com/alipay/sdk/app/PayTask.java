/*
 * Stand-in for Alipay's payment SDK (PayTask; payment is not rebuilt here): every payment answers as
 * cancelled by the user (resultStatus "6001"), so nothing is paid. Test hook: only a test may set
 * answerPaid to true, which makes payV2 answer paid ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test hook (tests only): true makes payV2 answer paid. */
    public static boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", answerPaid ? orderInfo : "");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        return result;
    }
}
