// Stand-in for the ad SDK's he_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class he_2<T> {
}
