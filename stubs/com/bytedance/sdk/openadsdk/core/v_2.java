// Stand-in for the ad SDK's v_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class v_2 {
    public java.lang.Object d() { return null; }
}
