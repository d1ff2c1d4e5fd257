// Stand-in for the ad mediation SDK's DeviceInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class DeviceInfo {
    public static java.lang.Object getDeviceId() { return null; }
}
