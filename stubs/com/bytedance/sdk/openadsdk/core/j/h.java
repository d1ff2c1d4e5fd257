// Stand-in for the ad SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.j;

public class h {
}
