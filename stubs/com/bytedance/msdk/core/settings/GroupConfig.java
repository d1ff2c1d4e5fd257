// Stand-in for the ad mediation SDK's GroupConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.settings;

public class GroupConfig {
    public GroupConfig(java.lang.String p0, org.json.JSONArray p1, org.json.JSONArray p2) {}
    public GroupConfig() {}
    public java.lang.String apply(float p0) { return null; }
}
