// Stand-in for the ad SDK's mk.tt (obfuscated name): the value that the settings request reports from it; none is known
// here, so it is empty.
package com.bytedance.sdk.openadsdk.core.mk;

public class tt {
    public static String c() {
        return "";
    }

    /** A switch as the host reads it. */
    public static String d(boolean value) {
        return String.valueOf(value);
    }
}
