// Stand-in for the ad SDK's mk: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.w.b.hc;

public class mk {
    public int c() { return 0; }
    public java.lang.CharSequence d() { return null; }
    public org.json.JSONArray d(android.app.Activity p0) { return null; }
    public org.json.JSONArray d(android.app.Activity p0, java.lang.Object p1, java.lang.String p2) { return null; }
    public org.json.JSONArray d(com.bytedance.sdk.openadsdk.w.b.d.b p0) { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> hc() { return null; }
}
