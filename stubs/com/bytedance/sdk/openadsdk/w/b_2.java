// Stand-in for the ad SDK's b_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w;

public class b_2 {
}
