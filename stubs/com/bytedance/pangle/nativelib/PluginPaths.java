// Stand-in for the ad SDK's PluginPaths: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.nativelib;

public class PluginPaths {
    public static java.lang.String getFilePath(java.lang.String p0, int p1, java.lang.String p2) { return null; }
    public static java.lang.String getInfoFilePath(java.lang.String p0, int p1) { return null; }
    public static java.lang.String getPluginDir(java.lang.String p0) { return null; }
    public static boolean isVersionInstalled(java.lang.String p0, int p1) { return false; }
    public static java.io.File[] listVersionFiles(java.lang.String p0, int p1) { return null; }
}
