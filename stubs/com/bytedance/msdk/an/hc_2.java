// Stand-in for the ad mediation SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an;

public class hc_2 {
}
