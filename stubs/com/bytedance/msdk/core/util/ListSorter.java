// Stand-in for the ad mediation SDK's ListSorter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.util;

public class ListSorter {
    public static void sortList(java.util.List<java.lang.Integer> p0) {}
}
