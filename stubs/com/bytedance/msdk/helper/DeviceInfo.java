// Stand-in for the ad SDK's DeviceInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class DeviceInfo {
}
