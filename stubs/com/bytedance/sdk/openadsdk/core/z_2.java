// Stand-in for the ad SDK's z_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class z_2 {
}
