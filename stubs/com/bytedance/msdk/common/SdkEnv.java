// Stand-in for the ad mediation SDK's SdkEnv: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class SdkEnv {
    public static java.lang.String getVersion() { return null; }
}
