// Stand-in for the ad SDK's WebpDrawable: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.webp.drawable;

public class WebpDrawable {
    public static boolean canDecode(byte[] p0) { return false; }
    public static com.bytedance.adsdk.webp.drawable.WebpDrawable create(java.nio.ByteBuffer p0) { return null; }
}
