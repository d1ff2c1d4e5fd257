// Stand-in for the ad SDK's DeviceInfoProvider: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.net;

public class DeviceInfoProvider {
    public static java.lang.String[] getDeviceInfo(boolean p0) { return null; }
}
