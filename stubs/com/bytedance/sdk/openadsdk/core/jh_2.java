// Stand-in for the ad SDK's jh_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class jh_2 {
}
