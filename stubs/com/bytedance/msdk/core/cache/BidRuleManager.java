// Stand-in for the ad SDK's BidRuleManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class BidRuleManager {
}
