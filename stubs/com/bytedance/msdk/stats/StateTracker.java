// Stand-in for the ad SDK's StateTracker: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.stats;

public class StateTracker {
}
