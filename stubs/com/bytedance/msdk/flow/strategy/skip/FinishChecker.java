// Stand-in for the ad SDK's FinishChecker: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.strategy.skip;

public class FinishChecker {
}
