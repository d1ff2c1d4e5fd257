// Stand-in for the ad SDK's ad info record of an ad, kept as json.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class AdInfo {
    public JSONObject json = new JSONObject();

    public Object toJsonValue() {
        return json;
    }

    // The ad's deep-link record as the open dialog and its reports read it: level, icon, address, state, tag, tries.
    public int level;
    public String icon;
    public String url;
    public int status;
    public String tag;
    public int count;

    public int getLevel() {
        return level;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
