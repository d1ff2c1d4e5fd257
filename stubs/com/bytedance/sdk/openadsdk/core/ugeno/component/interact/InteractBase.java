// Stand-in for the ad SDK's InteractBase: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractBase {
    public java.lang.Object ad;
    public java.lang.Object listener;
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractCallback getCallback() { return null; }
    public int getType() { return 0; }
    public boolean isInside(int p0, int p1) { return false; }
}
