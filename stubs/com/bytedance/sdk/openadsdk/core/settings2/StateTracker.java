// Stand-in for the ad SDK's StateTracker: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class StateTracker {
    public java.lang.Object toJson() { return null; }
}
