// Stand-in for the ad SDK's FinishCheckers: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.strategy.skip;

public class FinishCheckers {
}
