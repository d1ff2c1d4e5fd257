// Stand-in for the ad mediation SDK's BidRuleManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class BidRuleManager {
    public static java.lang.Object getInstance() { return null; }
}
