// Stand-in for the ad SDK's ClickHandler, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;

/**
 * Handles a click on an ad with the record of the click.
 */
public interface ClickHandler {
    void setClickInfo(ClickInfo clickInfo);

    void handleClick(View view, ClickInfo clickInfo);
}
