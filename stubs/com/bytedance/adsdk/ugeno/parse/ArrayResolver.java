// Stand-in for the ad SDK's ArrayResolver: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.parse;

public class ArrayResolver {
    public static void mergeArrays(org.json.JSONArray p0, org.json.JSONArray p1) {}
    public static org.json.JSONArray parseArray(java.lang.String p0, org.json.JSONArray p1) { return null; }
    public static void resolve(org.json.JSONObject p0, org.json.JSONObject p1) {}
}
