// Stand-in for the ad SDK's mq: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class mq {
    public void b(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public void c(java.lang.String p0, java.lang.String p1) {}
    public void d(java.lang.String p0, java.lang.String p1) {}
    public void d(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public void hc(java.lang.String p0, java.lang.String p1) {}
    public void hc(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
}
