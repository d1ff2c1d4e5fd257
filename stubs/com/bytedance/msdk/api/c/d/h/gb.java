// Stand-in for the ad mediation SDK's gb: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.h;

public class gb {
}
