// Stand-in for the mediation SDK's feature switch: off until something turns it on.
package com.bytedance.msdk.common;

public class FeatureFlags {
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
