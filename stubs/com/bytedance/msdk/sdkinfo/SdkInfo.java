// Stand-in for the ad SDK's SdkInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.sdkinfo;

public class SdkInfo {
}
