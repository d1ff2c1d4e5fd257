// Stand-in for the ad mediation SDK's tc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class tc {
    public java.lang.Object an() { return null; }
    public java.lang.Object e() { return null; }
    public java.lang.Object np() { return null; }
    public boolean s() { return false; }
    public java.lang.Object yi() { return null; }
    public java.lang.Object yo() { return null; }
    public java.lang.Object zw() { return null; }
}
