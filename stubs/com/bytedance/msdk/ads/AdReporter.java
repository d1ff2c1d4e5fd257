// Stand-in for the mediation SDK's config-request reporter: notes whether the network was up at the first request and the
// last request's outcome; nothing is sent.
package com.bytedance.msdk.ads;

public class AdReporter {
    private static volatile Boolean networkAtFirstRequest;

    public static void reportInit(boolean networkAvailable) {
        if (networkAtFirstRequest == null) {
            networkAtFirstRequest = networkAvailable;
        }
    }

    // The outcome of the last config request, kept for reading; nothing is sent.
    private static volatile int lastStatusCode;
    private static volatile int lastResultCode;
    private static volatile long lastDuration;

    public static void report(int statusCode, int resultCode, long duration, boolean networkAvailable, boolean firstRequest,
                              org.json.JSONObject cachedConfig, long latency, org.json.JSONObject timing) {
        lastStatusCode = statusCode;
        lastResultCode = resultCode;
        lastDuration = duration;
    }

    public static int getLastResultCode() {
        return lastResultCode;
    }
}
