// Stand-in for the ad SDK's tt: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tc;

public class tt {
    public java.lang.Object an_2;
    public java.lang.Object de;
    public java.lang.Object hc_2;
    public java.lang.Object jh_2;
    public java.lang.Object k;
    public java.lang.Object mt;
    public java.lang.Object s;
    public java.lang.Object s_2;
    public java.lang.Object sy_2;
    public java.lang.Object tc;
    public java.lang.Object tc_2;
    public java.lang.Object tt;
    public java.lang.Object v_2;
    public tt(java.lang.String p0) {}
    public tt() {}
    public void run() {}
}
