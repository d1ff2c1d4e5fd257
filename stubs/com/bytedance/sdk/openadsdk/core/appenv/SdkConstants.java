// Stand-in for the ad SDK's SdkConstants: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class SdkConstants {
    public static java.lang.Object VERSION_CODE;
}
