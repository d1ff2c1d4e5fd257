// Stand-in for the ad SDK's NativeVideoView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoView {
}
