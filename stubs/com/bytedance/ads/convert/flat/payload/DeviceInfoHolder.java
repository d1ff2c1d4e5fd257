// Stand-in for the ad SDK's DeviceInfoHolder: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.payload;

public class DeviceInfoHolder {
    public static java.lang.Object deviceInfo;
}
