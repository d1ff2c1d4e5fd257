// Stand-in for the mediation SDK's ad filter settings: the last filter table handed in.
package com.bytedance.msdk.core.admanager;

public class AdFilterConfig {
    private static volatile String filter;

    public static void update(String value) {
        filter = value;
    }

    public static String get() {
        return filter;
    }
}
