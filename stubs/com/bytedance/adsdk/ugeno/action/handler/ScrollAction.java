// Stand-in for the ad SDK's scroll action: scrolls the widget's view by the action's x and y.
package com.bytedance.adsdk.ugeno.action.handler;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.Map;

public class ScrollAction extends ActionHandler {
    public ScrollAction(BaseWidget host, String origin, ActionGroup.Action action) {
        super(host, origin, action);
    }

    @Override
    public void execute() {
        Map<String, String> query = action == null ? null : action.getQuery();
        if (host == null || host.getView() == null || query == null) {
            return;
        }
        host.getView().scrollBy(NumberParser.parseInt(query.get("x"), 0), NumberParser.parseInt(query.get("y"), 0));
    }
}
