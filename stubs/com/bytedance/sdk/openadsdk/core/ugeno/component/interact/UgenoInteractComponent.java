// Stand-in for the ad SDK's template interaction component: told when the ad page's web view is hidden or shown.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface UgenoInteractComponent {
    void onWebViewHidden();

    void onWebViewShown();
}
