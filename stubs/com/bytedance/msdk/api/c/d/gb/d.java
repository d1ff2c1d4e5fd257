// Stand-in for the ad mediation SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c.d.gb;

public class d {
}
