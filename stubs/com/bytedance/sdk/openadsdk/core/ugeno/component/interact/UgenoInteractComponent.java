// Stand-in for the ad SDK's template interaction component: told when the ad page's web view is hidden or shown.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.sdk.openadsdk.core.settings2.Rect2;

import org.json.JSONObject;

public interface UgenoInteractComponent {
    void onWebViewHidden();

    void onWebViewShown();

    JSONObject getEstimatedInteractionAreaInfo();

    void setEasyPlayInteractionAreaInfo(Rect2 area);

    void updateInteractionArea(Rect2 area, double rate);

    void resetInteractionArea();
}
