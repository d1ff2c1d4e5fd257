// Stand-in for the ad SDK's AdStateSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.monitor;

public class AdStateSource {
    public java.lang.Object getInstance() { return null; }
}
