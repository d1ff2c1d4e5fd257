// Stand-in for the ad SDK's ImageUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core.util;

public class ImageUtils {
    public static boolean canDecode(byte[] p0) { return false; }
    public static java.lang.Object isGif(byte[] p0) { return null; }
}
