// Stand-in for the mediation SDK's record of reports that failed to build and of request outcomes: the store com.bytedance.msdk.support.CacheStats.
package com.bytedance.msdk.helper;

public class CacheStats extends com.bytedance.msdk.support.CacheStats {
    // Keeps a request's outcome: its name, success, duration and message.
    public static void report(String name, boolean success, long duration, String message) {
        org.json.JSONObject record = new org.json.JSONObject();
        try {
            record.put("name", name);
            record.put("success", success);
            record.put("duration", duration);
            record.put("message", message);
        } catch (org.json.JSONException ignored) {
        }
        record(record);
    }
}
