// Stand-in for the ad SDK's SdkContext: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class SdkContext {
    public static java.lang.Object get() { return null; }
    public static java.lang.Object getAdLoader() { return null; }
    public static java.lang.Object getAdManager() { return null; }
    public static java.lang.Object getConfig() { return null; }
    public static java.lang.Object getContext() { return null; }
    public static java.lang.Object getEventSender() { return null; }
    public java.lang.Object getInstance() { return null; }
    public static java.lang.Object getRequester() { return null; }
    public static java.lang.Object getSdkConfig() { return null; }
    public static java.lang.Object getSettings() { return null; }
    public static void setContext(android.content.Context p0) {}
}
