// Stand-in for the ad SDK's DelaySchedulers: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.flow.strategy.delay;

public class DelaySchedulers {
}
