// Stand-in for the ad mediation SDK's SdkInit: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.init;

public class SdkInit {
    public static java.lang.String getGromoreVersion() { return null; }
    public static java.lang.String getRawSdkInfo() { return null; }
}
