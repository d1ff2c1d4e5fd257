// Stand-in for the ad SDK's ListItem, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import org.json.JSONObject;

/** One item of a template list: its template type and the data its template is bound to. */
public class ListItem {
    public int type;
    public JSONObject data;

    public void setType(int type) {
        this.type = type;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
