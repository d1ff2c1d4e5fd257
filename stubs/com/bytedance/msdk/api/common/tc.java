// Stand-in for the ad mediation SDK's tc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class tc {
    public int an() { return 0; }
    public java.lang.String b(java.lang.String p0) { return null; }
    public java.util.Map<java.lang.String, java.lang.String> gb() { return null; }
    public java.lang.String h() { return null; }
    public long hc(java.lang.String p0) { return 0; }
    public boolean tt() { return false; }
}
