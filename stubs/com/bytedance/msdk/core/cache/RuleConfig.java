// Stand-in for the ad SDK's RuleConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class RuleConfig {
}
