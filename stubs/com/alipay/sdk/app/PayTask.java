// Stand-in for the Alipay payment SDK: no payment service here, so every payment answers unpaid
// (status 6001, cancelled) unless a test sets the answer itself through nextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID_STATUS = "6001";

    /** The status the next payment answers with; only a test sets it to anything else */
    public static String nextResultStatus = UNPAID_STATUS;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once and resets nextResultStatus; the Alipay SDK blocks while its payment page is
     * shown.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextResultStatus);
        result.put("result", "");
        result.put("memo", "");
        nextResultStatus = UNPAID_STATUS;
        return result;
    }

    public void dismissLoading() {
    }
}
