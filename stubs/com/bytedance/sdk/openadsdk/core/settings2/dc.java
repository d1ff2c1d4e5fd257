// Stand-in for the ad SDK's dc: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class dc {
    public java.lang.Object dr() { return null; }
    public boolean iv() { return false; }
    public boolean ol() { return false; }
}
