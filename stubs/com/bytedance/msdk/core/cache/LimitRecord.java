// Stand-in for the ad mediation SDK's LimitRecord: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class LimitRecord {
    public LimitRecord(java.lang.String p0, java.lang.String p1, long p2, java.lang.String p3) {}
    public LimitRecord() {}
    public java.lang.String getDescription() { return null; }
    public boolean getExpireTime() { return false; }
}
