// Stand-in for the ad SDK's web page stats listener: the calls a page's load statistics take.
package com.bytedance.sdk.openadsdk.listener;

import org.json.JSONObject;

public interface StatsListener {
    void logTimestamp();
    void logTimestampAndValue(String v);
    void logEvent();
    void logIntEvent(int code, String key);
    void logStringEvent(String key);
    void logJsonEvent(JSONObject data);
    void logNamedEvent(String key);
    void mergeExtras(JSONObject extras);
    void flushLog();
    void logDeviceInfo();
    void logCode(int code);
    void setStatus(int s, int sub, String msg);
    void logCodeWithMessage(int code, String msg);
    void logMessage(String message);
    void logDuration(String name, long start, long end, int code);
    void logObject(JSONObject obj);
    void setClosed(boolean v);
    void logResult(boolean success, int code);
    void markLoaded();
    void flush();
    void logEnd();
    void logEndWithTag(String tag);
    void logAction();
    void logIntWithKey(int code, String key);
    void logKey(String key);
    void logRange(String name, long s, long e, int code);
    void reportLoad(boolean finalReport);
    void logInit();
    void logDoubleTimestamp();
    void logStringKey(String key);
    void logFinish();
}
