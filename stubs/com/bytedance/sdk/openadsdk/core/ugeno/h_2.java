// Stand-in for the ad SDK's h_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class h_2 {
}
