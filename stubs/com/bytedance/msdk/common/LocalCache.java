// Stand-in for the ad mediation SDK's LocalCache: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class LocalCache {
    public static java.lang.Object getInstance() { return null; }
}
