// Stand-in for the ad SDK's TTC: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class TTC {
}
