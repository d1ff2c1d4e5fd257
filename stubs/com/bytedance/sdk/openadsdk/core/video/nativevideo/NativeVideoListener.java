// Stand-in for the ad SDK's NativeVideoListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoListener {
}
