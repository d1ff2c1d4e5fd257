// Stand-in for the ad SDK's FileCopier: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class FileCopier {
    public static void copy(java.lang.String p0, java.lang.String p1) {}
    public static void copyStream(java.io.InputStream p0, java.io.ByteArrayOutputStream p1) {}
    public static java.lang.String readText(java.io.File p0) { return null; }
    public static boolean writeText(java.lang.String p0, java.io.File p1, java.lang.StringBuilder p2) { return false; }
}
