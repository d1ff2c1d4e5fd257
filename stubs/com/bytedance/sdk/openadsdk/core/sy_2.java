// Stand-in for the ad SDK's sy_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class sy_2 {
}
