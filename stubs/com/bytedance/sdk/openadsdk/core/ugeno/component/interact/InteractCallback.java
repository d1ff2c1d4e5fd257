// Stand-in for the ad SDK's InteractCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractCallback {
    public java.lang.Object ad;
    public void onClick() {}
    public void onHide() {}
    public void onShow() {}
    public void onStart() {}
    public void onStateChanged(boolean p0) {}
}
