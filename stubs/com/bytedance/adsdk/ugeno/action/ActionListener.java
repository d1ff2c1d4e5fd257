// Stand-in for the ad SDK's template gesture receiver: told which actions a recognised gesture raises.
package com.bytedance.adsdk.ugeno.action;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.List;

public interface ActionListener {
    void onActions(BaseWidget widget, String type, List<ActionGroup.Action> actions);

    default void onAction(BaseWidget widget, String type, List<ActionGroup.Action> actions) {
        onActions(widget, type, actions);
    }
}
