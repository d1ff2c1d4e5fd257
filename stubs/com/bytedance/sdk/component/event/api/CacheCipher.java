// Stand-in for the ad SDK's CacheCipher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.event.api;

public interface CacheCipher {
    default com.bytedance.sdk.component.event.api.CacheItem createItem(org.json.JSONObject p0) { return null; }
    default java.lang.String decode(java.lang.String p0) { return null; }
    default java.lang.String encode(java.lang.String p0) { return null; }
    default java.lang.String getChannel() { return null; }
    default com.bytedance.sdk.component.event.api.extension.EventExtension getEventExtension() { return null; }
    default com.bytedance.sdk.component.event.api.EventMonitor getEventMonitor() { return null; }
    default java.util.concurrent.Executor getIoExecutor() { return null; }
    default java.util.concurrent.Executor getReportExecutor() { return null; }
    default int getUploadMode() { return 0; }
    default com.bytedance.sdk.component.event.core.UploadPolicy getUploadPolicy() { return null; }
    default java.lang.String getVersionName() { return null; }
    default android.os.Looper getWorkLooper() { return null; }
    default boolean isCipherEnabled() { return false; }
    default boolean isDebugEnabled() { return false; }
    default boolean isMonitorEnabled() { return false; }
    default boolean isMultiProcess() { return false; }
    default boolean isNetworkAvailable(android.content.Context p0) { return false; }
    default boolean isTestEnabled() { return false; }
    default boolean isVerboseEnabled() { return false; }
    default void mergeParams(org.json.JSONObject p0, org.json.JSONObject p1) {}
}
