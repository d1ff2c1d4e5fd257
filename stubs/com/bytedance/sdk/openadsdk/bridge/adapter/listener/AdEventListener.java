// Stand-in for the ad SDK's AdEventListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge.adapter.listener;

public class AdEventListener {
    public void onEvent(int p0, java.util.Map<java.lang.String,java.lang.Object> p1) {}
}
