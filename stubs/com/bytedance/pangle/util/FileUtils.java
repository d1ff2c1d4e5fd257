// Stand-in for the ad SDK's FileUtils: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class FileUtils {
    public static java.lang.String getMd5(java.io.File p0) { return null; }
}
