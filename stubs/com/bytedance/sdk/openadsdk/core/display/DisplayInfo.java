// Stand-in for the ad SDK's DisplayInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.display;

public class DisplayInfo {
}
