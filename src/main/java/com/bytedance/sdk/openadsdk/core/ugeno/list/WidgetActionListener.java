package com.bytedance.sdk.openadsdk.core.ugeno.list;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

/** Told of the widget that a template list's action is bound to. */
public interface WidgetActionListener {

    void onBind(BaseWidget widget);
}
