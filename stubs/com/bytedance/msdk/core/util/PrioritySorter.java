// Stand-in for the ad mediation SDK's PrioritySorter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.util;

public class PrioritySorter {
    public static void sort(java.util.List<java.lang.Integer> p0) {}
}
