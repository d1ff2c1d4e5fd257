// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.hc.b;

public class b {
    public boolean c() { return false; }
    public java.lang.Object d() { return null; }
    public void d(int p0, java.lang.String p1) {}
    public android.os.Handler hc() { return null; }
}
