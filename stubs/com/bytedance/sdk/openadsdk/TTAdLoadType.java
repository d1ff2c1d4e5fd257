// Stand-in for the ad SDK's TTAdLoadType: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk;

public class TTAdLoadType {
    public static java.lang.Object LOAD;
    public static java.lang.Object PRELOAD;
    public static java.lang.Object UNKNOWN;
}
