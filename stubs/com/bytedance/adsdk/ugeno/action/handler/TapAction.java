// Stand-in for the ad SDK's long-press action: long-clicks the widget's view.
package com.bytedance.adsdk.ugeno.action.handler;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class TapAction extends ActionHandler {
    public TapAction(BaseWidget host, String origin, ActionGroup.Action action) {
        super(host, origin, action);
    }

    @Override
    public void execute() {
        if (host != null && host.getView() != null) {
            host.getView().performLongClick();
        }
    }
}
