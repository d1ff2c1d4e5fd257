/*
 * Holds one node of a template tree: its JSON data, the widget it renders into, a parent link, a
 * sibling link and a depth. All fields are public and set through plain setters, so the links hold
 * whatever callers assign. toString joins the widget, the depth and the data into one text that
 * ends with a brace.
 */
package com.bytedance.adsdk.ugeno.node;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class TemplateNode {

    public JSONObject data;
    public TemplateNode parent;
    public BaseWidget engine;
    public int depth;
    public TemplateNode sibling;

    public JSONObject getData() {
        return data;
    }

    public TemplateNode getParent() {
        return parent;
    }

    public BaseWidget getEngine() {
        return engine;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setParent(TemplateNode parent) {
        this.parent = parent;
    }

    public void setEngine(BaseWidget engine) {
        this.engine = engine;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public int getDepth() {
        return depth;
    }

    public void setSibling(TemplateNode sibling) {
        this.sibling = sibling;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        builder.append(engine);
        builder.append(StringHelper.getString(""));
        // The depth goes through the UiStringHelper helper, and the data and closing brace are
        // appended after it.
        UiStringHelper.appendIntAndDecodedTail(builder, depth, "");
        return builder.append(data).append('}').toString();
    }
}
