// Stand-in for the ad SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.hc;

public class d_2 {
}
