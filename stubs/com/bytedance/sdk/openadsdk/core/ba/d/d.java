// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ba.d;

public class d {
}
