// Stand-in for the ad SDK's NativeAdBridge: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter;

public class NativeAdBridge {
}
