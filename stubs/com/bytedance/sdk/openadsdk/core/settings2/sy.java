// Stand-in for the ad SDK's sy: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class sy {
    public boolean b() { return false; }
    public boolean u() { return false; }
}
