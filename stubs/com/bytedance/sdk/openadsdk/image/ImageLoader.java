// Stand-in for the ad SDK's ImageLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.image;

public class ImageLoader {
    public static java.lang.Object load(java.lang.String p0) { return null; }
}
