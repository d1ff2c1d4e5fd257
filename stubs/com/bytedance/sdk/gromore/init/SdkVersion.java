// Stand-in for the ad mediation SDK's SdkVersion: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.init;

public class SdkVersion {
    public static boolean getCode() { return false; }
}
