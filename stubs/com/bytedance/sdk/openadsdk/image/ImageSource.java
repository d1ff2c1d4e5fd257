// Stand-in for the ad SDK's ImageSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.image;

public class ImageSource {
}
