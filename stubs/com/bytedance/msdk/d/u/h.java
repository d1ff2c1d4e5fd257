// Stand-in for the ad mediation SDK's h: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.d.u;

public class h {
}
