// Stand-in for the ad mediation SDK's DeviceInfoProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class DeviceInfoProvider {
    public static java.lang.Object getDeviceInfo() { return null; }
}
