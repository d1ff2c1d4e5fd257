// Stand-in for the ad mediation SDK's FloorConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.support;

public class FloorConfig {
    public static void setEnabled(boolean p0) {}
    public static void update(org.json.JSONObject p0) {}
}
