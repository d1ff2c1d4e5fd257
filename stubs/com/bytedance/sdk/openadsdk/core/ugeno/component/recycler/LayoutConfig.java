// Stand-in for the ad SDK's LayoutConfig, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

/** Told when the widget of a list item is attached to or detached from the list. */
public interface LayoutConfig {

    void onItemAttached(BaseWidget<View> itemWidget);

    void onItemDetached(BaseWidget<View> itemWidget);
}
