// Stand-in for the ad SDK's s_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class s_2 {
    public boolean hc() { return false; }
}
