// Stand-in for the ad SDK's DirUtils: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class DirUtils {
    public static java.lang.Object getCacheDir(android.content.Context p0) { return null; }
    public static java.lang.Object newTraceId() { return null; }
    public static java.lang.Object newUniqueId() { return null; }
}
