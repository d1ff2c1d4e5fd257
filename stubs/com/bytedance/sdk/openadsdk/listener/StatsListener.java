// Stand-in for the ad SDK's StatsListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.listener;

public interface StatsListener {
    default void flush() {}
    default void flushLog() {}
    static java.lang.Object getInstance() { return null; }
    default void logAction() {}
    default void logCode(int p0) {}
    default void logCodeWithMessage(int p0, java.lang.String p1) {}
    default void logDeviceInfo() {}
    default void logDoubleTimestamp() {}
    default void logDuration(java.lang.String p0, long p1, long p2, int p3) {}
    default void logEnd() {}
    default void logEndWithTag(java.lang.String p0) {}
    default void logEvent() {}
    default void logFinish() {}
    default void logInit() {}
    default void logIntEvent(int p0, java.lang.String p1) {}
    default void logIntWithKey(int p0, java.lang.String p1) {}
    default void logJsonEvent(org.json.JSONObject p0) {}
    default void logKey(java.lang.String p0) {}
    default void logMessage(java.lang.String p0) {}
    default void logNamedEvent(java.lang.String p0) {}
    default void logObject(org.json.JSONObject p0) {}
    default void logRange(java.lang.String p0, long p1, long p2, int p3) {}
    default void logResult(boolean p0, int p1) {}
    default void logStringEvent(java.lang.String p0) {}
    default void logStringKey(java.lang.String p0) {}
    default void logTimestamp() {}
    default void logTimestampAndValue(java.lang.String p0) {}
    default void markDismissed() {}
    default void markLoaded() {}
    default void mergeExtras(org.json.JSONObject p0) {}
    default void onError(org.json.JSONObject p0) {}
    default void onLoadFail(int p0, java.lang.String p1) {}
    default void onLoadSuccess() {}
    default void onPageEnter() {}
    default void onPageFinished() {}
    default void onPageStarted() {}
    default void onPlayStarted() {}
    default void putValue(org.json.JSONObject p0, java.lang.String p1, int p2) {}
    default void reportDismiss() {}
    default void reportLoad(boolean p0) {}
    default void setClosed(boolean p0) {}
    default void setDestroyed(boolean p0) {}
    default void setStatus(int p0, int p1, java.lang.String p2) {}
}
