// Stand-in for the ad SDK's RoundRectDrawable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.res;

public class RoundRectDrawable {
}
