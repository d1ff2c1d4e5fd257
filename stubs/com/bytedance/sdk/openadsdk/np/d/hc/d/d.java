// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.np.d.hc.d;

public class d {
    public java.lang.Object h_3;
    public void b() {}
    public void c() {}
    public void d() {}
    public void hc() {}
    public void u() {}
}
