// Stand-in for the ad mediation SDK's c_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d;

public class c_2 {
    public org.json.JSONArray d() { return null; }
}
