// Stand-in for the ad SDK's FileDeleter: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class FileDeleter {
    public static void closeQuietly(java.util.zip.ZipFile p0) {}
    public static void copyStream(java.io.InputStream p0, java.io.FileOutputStream p1) {}
    public static void delete(java.lang.String p0) {}
    public static void delete(java.util.zip.ZipFile p0) {}
}
