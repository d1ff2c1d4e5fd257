// Stand-in for the ad platform's conversion reporting SDK: events are reported nowhere.
package com.bytedance.ads.convert.event;

import org.json.JSONObject;

public final class ConvertReportHelper {

    public static void onEventV3(String event, JSONObject params) {
    }

    public static void onEventRegister(String method, boolean success) {
    }

    public static void onEventPurchase(String type, String name, String id, int count, String orderId,
                                       String currency, boolean success, int amount) {
    }
}
