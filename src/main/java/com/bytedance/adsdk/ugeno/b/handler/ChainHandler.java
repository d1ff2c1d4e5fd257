/*
 * Base class for chain-of-responsibility action nodes. onAction runs the subclass's handle when
 * isReady holds, and otherwise forwards the same three arguments to next. onEvent always forwards
 * to next. Callers set type, data and enabled through the setters before actions arrive, because
 * isReady depends on all three. A null next ends the chain quietly.
 */
package com.bytedance.adsdk.ugeno.b.handler;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import org.json.JSONObject;

import app.download.core.StringHelper;

public abstract class ChainHandler implements ActionNode {
    public String type;
    public JSONObject data;
    public boolean enabled = true;

    /**
     * Successor in the chain; when it is null, any action or event that reaches this node stops
     * here.
     */
    public ActionNode next;
    public boolean skipped = false;

    public ChainHandler(ActionNode next) {
        this.next = next;
    }

    public abstract void handle(TemplateNode templateNode, ActionNode.PerformHandler context, ActionNode.DynamicHandler view);

    @Override
    public void onAction(TemplateNode templateNode, ActionNode.PerformHandler context, ActionNode.DynamicHandler view) {
        if (isReady()) {
            handle(templateNode, context, view);
        } else {
            passToNext(templateNode, context, view);
        }
    }

    @Override
    public void onEvent(BaseWidget view, String name, ActionGroup.Action event) {
        if (next == null) {
            return;
        }
        next.onEvent(view, name, event);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // This handler only acts when enabled, with data and with a type not below the required value.
    public boolean isReady() {
        // String.compareTo is lexicographic by character, so this passes when type sorts at or
        // after the configured string character by character, not by numeric value.
        return enabled &&
                type != null &&
                StringHelper.getString("XA==").compareTo(type) <= 0 &&
                data != null;
    }

    public void passToNext(TemplateNode templateNode, ActionNode.PerformHandler context, ActionNode.DynamicHandler view) {
        if (next == null) {
            return;
        }
        next.onAction(templateNode, context, view);
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }
}
