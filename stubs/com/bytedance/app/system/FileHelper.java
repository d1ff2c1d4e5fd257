// Stand-in for the ad SDK's FileHelper: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class FileHelper {
    public static void appendLog(android.content.Context p0, java.lang.String p1, java.lang.Object p2) {}
    public static void appendLog(android.content.Context p0, java.lang.String p1, java.lang.String p2) {}
    public static void deleteFile(java.lang.String p0) {}
}
