// Stand-in for the ad SDK's InteractCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class InteractCallback {
    public void onInteract() {}
}
