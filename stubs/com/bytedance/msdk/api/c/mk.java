// Stand-in for the ad mediation SDK's mk: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c;

public class mk {
    public java.lang.String b() { return null; }
}
