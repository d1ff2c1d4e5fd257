// Stand-in for the ad SDK's InterceptFlags: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public class InterceptFlags {
    public static java.lang.Object dialogConfirmed;
    public static java.lang.Object dialogShown;
    public static java.lang.Object intercepted;
}
