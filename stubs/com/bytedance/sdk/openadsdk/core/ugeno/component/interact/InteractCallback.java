// Stand-in for the ad SDK's callback of a shown interaction view: hidden, clicked, started, state changed, shown.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface InteractCallback {
    void onHide();

    void onClick();

    void onStart();

    void onStateChanged(boolean env);

    void onShow();
}
