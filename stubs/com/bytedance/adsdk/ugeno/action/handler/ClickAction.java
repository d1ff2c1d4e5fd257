// Stand-in for the ad SDK's click action: clicks the widget's view.
package com.bytedance.adsdk.ugeno.action.handler;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class ClickAction extends ActionHandler {
    public ClickAction(BaseWidget host, String origin, ActionGroup.Action action) {
        super(host, origin, action);
    }

    @Override
    public void execute() {
        if (host != null && host.getView() != null) {
            host.getView().performClick();
        }
    }
}
