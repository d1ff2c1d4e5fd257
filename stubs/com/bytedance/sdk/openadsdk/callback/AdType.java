// Stand-in for the ad SDK's AdType: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.callback;

public class AdType {
}
