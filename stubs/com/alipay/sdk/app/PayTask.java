// Stand-in for the Alipay SDK's PayTask, which no registry serves: there is no Alipay app or
// server here, so every payment ends as the user cancelling it (resultStatus "6001") and nothing
// is paid. An empty order string fails (resultStatus "4000") as an unreadable order would.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment for an order string and blocks until it ends, so call it off the main
     * thread. The result map holds resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("result", "");
        if (orderInfo == null || orderInfo.trim().isEmpty() || activity == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息错误");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
