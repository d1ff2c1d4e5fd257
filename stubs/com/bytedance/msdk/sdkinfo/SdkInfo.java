// Stand-in for the ad mediation SDK's SdkInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.sdkinfo;

public class SdkInfo {
    public static java.lang.String getRawSdkInfo() { return null; }
}
