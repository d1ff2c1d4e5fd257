// Stand-in for the ad SDK's ApiLevelChecker: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class ApiLevelChecker {
    public static boolean isAtLeastLollipop() { return false; }
    public static boolean isAtLeastMarshmallow() { return false; }
    public static boolean isHighApiLevel() { return false; }
    public static boolean isNewApi() { return false; }
}
