// Stand-in for the ad mediation SDK's an: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.d.hc;

public class an {
}
