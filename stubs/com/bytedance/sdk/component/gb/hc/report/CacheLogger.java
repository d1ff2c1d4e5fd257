// Stand-in for the ad SDK's CacheLogger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.report;

public class CacheLogger {
    public static void debug(java.lang.String p0, com.bytedance.sdk.component.cache.api.CacheRequest p1) {}
    public static java.lang.Object error(java.lang.String p0, com.bytedance.sdk.component.cache.api.CacheRequest p1) { return null; }
    public static void log(java.lang.String p0, com.bytedance.sdk.component.cache.api.CacheRequest p1) {}
    public static void log(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.component.cache.api.CacheRequest p2) {}
    public static void logError(java.lang.String p0, com.bytedance.sdk.component.cache.api.CacheRequest p1) {}
    public static void logInfo(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.component.cache.api.CacheRequest p2) {}
    public static void logTaggedError(java.lang.String p0, java.lang.String p1, com.bytedance.sdk.component.cache.api.CacheRequest p2) {}
}
