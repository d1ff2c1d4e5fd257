// Stand-in for the mediation SDK's price-floor settings: whether floors are on and the last floor table handed in.
package com.bytedance.msdk.support;

import org.json.JSONObject;

public class FloorConfig {
    private static volatile boolean enabled;
    private static volatile JSONObject floors;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void update(JSONObject table) {
        floors = table;
    }

    public static JSONObject getFloors() {
        return floors;
    }
}
