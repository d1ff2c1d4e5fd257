// Stand-in for the ad SDK's template action receiver: takes the actions and events a template's widgets raise.
package com.bytedance.adsdk.ugeno.node;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public interface ActionNode extends ActionRoles {
    void onAction(TemplateNode node, PerformHandler performHandler, DynamicHandler dynamicHandler);

    void onEvent(BaseWidget widget, String action, ActionGroup.Action actionEntity);
}
