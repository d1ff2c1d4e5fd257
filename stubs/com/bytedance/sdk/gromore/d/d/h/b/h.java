// Stand-in for the ad mediation SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.d.d.h.b;

public class h {
}
