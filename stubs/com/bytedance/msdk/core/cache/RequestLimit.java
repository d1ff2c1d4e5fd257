// Stand-in for the ad mediation SDK's RequestLimit: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RequestLimit {
    public java.lang.Object getExpireTime() { return null; }
    public int getMaxRequests() { return 0; }
    public java.lang.Object getName() { return null; }
    public int getRequestCount() { return 0; }
    public java.lang.Object getResetInterval() { return null; }
}
