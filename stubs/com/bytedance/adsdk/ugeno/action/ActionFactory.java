// Stand-in for the ad SDK's action handler factory: makes the handler of one action type.
package com.bytedance.adsdk.ugeno.action;

import com.bytedance.adsdk.ugeno.action.handler.ActionHandler;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public abstract class ActionFactory {
    public final String type;

    public ActionFactory(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public abstract ActionHandler create(BaseWidget host, String origin, ActionGroup.Action action);
}
