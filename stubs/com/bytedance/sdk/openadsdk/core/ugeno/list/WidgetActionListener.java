// Stand-in for the ad SDK's WidgetActionListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

/** Told of the widget that a template list's action is bound to. */
public interface WidgetActionListener {

    void onBind(BaseWidget widget);
}
