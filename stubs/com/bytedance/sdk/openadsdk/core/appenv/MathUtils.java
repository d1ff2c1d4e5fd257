// Stand-in for the ad SDK's MathUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class MathUtils {
    public static java.lang.String apply(java.lang.String p0, java.lang.String p1) { return null; }
    public static java.lang.String getConfig(java.lang.String p0) { return null; }
    public static boolean isEnabled() { return false; }
    public static java.lang.String process(java.lang.String p0) { return null; }
}
