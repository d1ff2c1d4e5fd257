// Stand-in for the ad SDK's an_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class an_2 {
}
