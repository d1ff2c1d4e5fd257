// Stand-in for the ad mediation SDK's u: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.d.d;

public class u {
}
