// Stand-in for the ad SDK's tc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class tc_2 {
}
