// Stand-in for the ad mediation SDK's RequestRule: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RequestRule {
    public java.lang.Object getDomains() { return null; }
    public java.lang.String getLimitMillis() { return null; }
    public java.util.List<java.lang.String> getPlacements() { return null; }
}
