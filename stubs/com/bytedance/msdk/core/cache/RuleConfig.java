// Stand-in for the ad mediation SDK's RuleConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RuleConfig {
    public void setDuration(long p0) {}
    public void setNames(java.util.ArrayList<java.lang.String> p0) {}
    public void setRules(java.util.ArrayList<java.lang.String> p0) {}
}
