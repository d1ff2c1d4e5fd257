// Stand-in for the ad SDK's DeviceInfoHolder: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.init;

public class DeviceInfoHolder {
}
