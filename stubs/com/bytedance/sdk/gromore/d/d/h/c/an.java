// Stand-in for the ad mediation SDK's an: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.d.d.h.c;

public class an {
}
