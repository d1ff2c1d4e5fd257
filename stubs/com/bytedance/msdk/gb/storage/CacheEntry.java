// Stand-in for the ad mediation SDK's CacheEntry: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.gb.storage;

public class CacheEntry {
    public java.lang.Object getValue() { return null; }
}
