// Stand-in for the ad SDK's ListenerWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge.adapter;

public class ListenerWrapper {
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.callback.AdDataCallback p0) { return null; }
    public static java.lang.Object wrap(com.bytedance.sdk.openadsdk.core.download.callback.AdDataInterceptor p0) { return null; }
}
