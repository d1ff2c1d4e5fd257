// Stand-in for the ad SDK's template interaction callback: told when the user interacts.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public interface InteractCallback {
    void onInteract();
}
