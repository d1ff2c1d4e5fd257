// Stand-in for the ad mediation SDK's uo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.c;

public class uo {
}
