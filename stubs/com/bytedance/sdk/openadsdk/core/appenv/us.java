// Stand-in for the ad SDK's us: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class us<T0, T1> {
}
