// Stand-in for the ad mediation SDK's SdkReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.adapter;

public class SdkReporter {
    public static void sendSdkReport() {}
}
