// Stand-in for the ad SDK's HandlerHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.handler;

public class HandlerHolder {
    public java.lang.Object getHandler() { return null; }
    public static com.bytedance.sdk.component.gb.hc.handler.HandlerHolder getInstance(com.bytedance.sdk.component.cache.api.CacheRequest p0) { return null; }
    public java.lang.Object getTimeout() { return null; }
}
