// Stand-in for the ad mediation SDK's RequestEncoder: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class RequestEncoder {
    public static java.lang.Object encode(org.json.JSONObject p0) { return null; }
}
