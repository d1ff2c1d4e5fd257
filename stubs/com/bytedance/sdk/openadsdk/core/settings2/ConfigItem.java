// Stand-in for the ad SDK's config item of an ad's config block: a template address and checksum, kept with its json.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class ConfigItem {
    public JSONObject json;

    public ConfigItem(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject toJson() {
        return json;
    }

    public String getUrl() {
        return json.optString("url");
    }

    public String getMd5() {
        return json.optString("md5");
    }

    public JSONObject getJson() {
        return json;
    }

    /** The popup type of the item. */
    public int getItemType() {
        return json.optInt("type");
    }

    /** The template's name. */
    public String getLabel() {
        return json.optString("name");
    }

    public boolean isSelected() {
        return json.optBoolean("selected");
    }

    public void setSelected(boolean selected) {
        try {
            json.put("selected", selected);
        } catch (org.json.JSONException ignored) {
        }
    }
}
