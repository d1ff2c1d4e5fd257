// Stand-in for the ad mediation SDK's d_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.b.d;

public class d_2 {
}
