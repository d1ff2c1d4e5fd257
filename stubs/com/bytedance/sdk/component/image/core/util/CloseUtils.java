// Stand-in for the ad SDK's CloseUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core.util;

public class CloseUtils {
    public static void closeQuietly(java.io.ByteArrayOutputStream p0) {}
    public static void closeQuietly(java.io.InputStream p0) {}
    public static void closeQuietly(java.io.OutputStream p0) {}
}
