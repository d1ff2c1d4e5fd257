// Stand-in for the ad mediation SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.d.d.h.d;

public class b {
}
