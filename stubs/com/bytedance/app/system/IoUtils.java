// Stand-in for the ad SDK's IoUtils: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class IoUtils {
    public static void closeQuietly(java.io.BufferedReader p0) {}
}
