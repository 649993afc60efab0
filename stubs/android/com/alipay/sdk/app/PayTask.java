/*
 * Stand-in for the Alipay payment SDK (a billing service; it is never called from here). It answers every payment
 * with resultStatus 6001 (the user cancelled), so nothing is paid. Only a test's own call to answerNextPaid() makes
 * the next payment answer 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean nextPaid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean paid = nextPaid && orderInfo != null && !orderInfo.isEmpty();
        nextPaid = false;
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", paid ? "{\"out_trade_no\":\"" + orderInfo + "\"}" : "");
        return result;
    }
}
