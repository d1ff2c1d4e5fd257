// Stand-in for the ad SDK's an: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public class an {
}
