// Stand-in for the ad SDK's Snapshot: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class Snapshot {
    public java.lang.Object getExtra() { return null; }
    public java.lang.Object getValue() { return null; }
}
