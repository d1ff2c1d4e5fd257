// Stand-in for the ad SDK's Call2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class Call2 {
    public void enqueue(com.bytedance.sdk.component.net.core.Callback2 p0) {}
}
