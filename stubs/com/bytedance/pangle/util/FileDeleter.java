// Stand-in for the ad SDK's FileDeleter: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class FileDeleter {
    public static void closeQuietly(java.util.zip.ZipFile p0) {}
}
