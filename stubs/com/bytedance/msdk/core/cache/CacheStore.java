// Stand-in for the ad mediation SDK's CacheStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class CacheStore {
    public static java.lang.Object getInstance() { return null; }
}
