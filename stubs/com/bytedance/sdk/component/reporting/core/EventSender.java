// Stand-in for the ad SDK's EventSender: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.reporting.core;

public class EventSender {
    public static void flush(java.lang.String p0) {}
    public static boolean needsInit(java.lang.String p0) { return false; }
    public static void send(com.bytedance.sdk.component.reporting.core.cache.item.JsonCacheItem p0, java.lang.String p1) {}
    public static void start(java.lang.String p0) {}
}
