// Stand-in for the ad mediation SDK's FeatureFlags: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class FeatureFlags {
    public static boolean isEnabled() { return false; }
}
