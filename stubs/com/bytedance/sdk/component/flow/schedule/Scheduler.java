// Stand-in for the ad SDK's Scheduler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.flow.schedule;

public class Scheduler {
    public static java.lang.Object getInstance() { return null; }
}
