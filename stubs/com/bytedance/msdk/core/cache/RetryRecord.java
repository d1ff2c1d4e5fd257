// Stand-in for the ad mediation SDK's RetryRecord: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RetryRecord {
    public java.lang.String getExpireTime() { return null; }
    public java.lang.Object getIntervalMillis() { return null; }
    public java.lang.String getKey() { return null; }
    public int getMaxRetryCount() { return 0; }
    public int getRetryCount() { return 0; }
}
