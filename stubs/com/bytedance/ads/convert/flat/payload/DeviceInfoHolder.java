// Stand-in for the conversion SDK's shared device facts: the one DeviceInfo that its tasks fill in and read.
package com.bytedance.ads.convert.flat.payload;

public final class DeviceInfoHolder {
    public static DeviceInfo deviceInfo = new DeviceInfo();
}
