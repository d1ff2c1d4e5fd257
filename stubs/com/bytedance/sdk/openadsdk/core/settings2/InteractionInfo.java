// Stand-in for the ad SDK's interaction record of an ad (type and items).
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONArray;

public class InteractionInfo {
    public int type;
    public JSONArray items;

    public void setType(int type) {
        this.type = type;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }
}
