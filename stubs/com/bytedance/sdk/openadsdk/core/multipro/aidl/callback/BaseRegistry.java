// Stand-in for the ad SDK's BaseRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class BaseRegistry {
    public void broadcast(java.lang.String p0, java.lang.String p1) {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.AdEventListener p1) {}
}
