// Stand-in for the ad mediation SDK's tc: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.h;

public class tc {
    public java.lang.Object h;
    public java.lang.Object mq;
    public java.lang.CharSequence d(com.bytedance.msdk.api.c.d.h.tc p0) { return null; }
}
