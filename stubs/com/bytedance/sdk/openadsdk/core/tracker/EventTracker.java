// Stand-in for the ad SDK's EventTracker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.tracker;

public class EventTracker {
    public java.lang.Object getInstance() { return null; }
}
