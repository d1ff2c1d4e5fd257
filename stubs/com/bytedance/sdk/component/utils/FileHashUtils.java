// Stand-in for the ad SDK's FileHashUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class FileHashUtils {
    public static java.lang.Object hash(java.lang.String p0) { return null; }
    public static java.lang.Object md5(java.lang.String p0) { return null; }
}
