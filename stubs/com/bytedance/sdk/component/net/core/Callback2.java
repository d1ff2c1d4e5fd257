// Stand-in for the ad SDK's Callback2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class Callback2 {
    public void onFailure(com.bytedance.sdk.component.net.core.Call2 p0, java.io.IOException p1) {}
    public void onResponse(com.bytedance.sdk.component.net.core.Call2 p0, com.bytedance.sdk.component.net.core.Response2 p1) {}
}
