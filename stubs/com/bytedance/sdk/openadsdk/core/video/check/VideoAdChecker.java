// Stand-in for the ad SDK's VideoAdChecker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.video.check;

public class VideoAdChecker {
}
