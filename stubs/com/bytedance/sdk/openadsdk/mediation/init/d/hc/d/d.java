// Stand-in for the ad SDK's init slot config (obfuscated name): the slot settings the init value set carries, read into the mediation's slot values (msdk.an.hc.u); plain values.
package com.bytedance.sdk.openadsdk.mediation.init.d.hc.d;

public class d extends ms.bz.bd.c.Pgl.m0 implements java.util.function.Function {
    public java.lang.Object apply(java.lang.Object p0) { return null; }
    public org.json.JSONObject an() { return null; }
    public b b() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> c() { return null; }
    public java.lang.String d() { return null; }
    public boolean gb() { return false; }
    public java.lang.String h() { return null; }
    public boolean hc() { return false; }
    public static boolean mk() { return false; }
    public boolean tc() { return false; }
    public boolean tt() { return false; }
    public boolean u() { return false; }
}
