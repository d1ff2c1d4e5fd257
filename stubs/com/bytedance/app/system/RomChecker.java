// Stand-in for the ad SDK's RomChecker: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class RomChecker {
    public static java.lang.String getBuildProp() { return null; }
    public static boolean isHooked() { return false; }
    public static boolean isTestBuild() { return false; }
    public static boolean isVendor(java.lang.String p0) { return false; }
}
