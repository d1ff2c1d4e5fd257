// Stand-in for the ad SDK's template widget event receiver: told of the widget that raised an event.
package com.bytedance.adsdk.ugeno.node;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public interface WidgetListener {
    void onWidgetEvent(BaseWidget widget);
}
