// Stand-in for the ad SDK's download-interception state: whether a download was held back and its dialog shown or confirmed.
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public class InterceptFlags {
    public static volatile boolean intercepted;
    public static volatile boolean dialogShown;
    public static volatile boolean dialogConfirmed;
}
