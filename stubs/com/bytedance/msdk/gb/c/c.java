// Stand-in for the ad mediation SDK's c: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb.c;

public class c {
}
