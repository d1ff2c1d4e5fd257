// Stand-in for the ad mediation SDK's rf: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb;

public class rf {
}
