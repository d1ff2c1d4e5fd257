// Stand-in for the ad SDK's template record of an ad: which template (id, address, checksum, key) and its settings.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class TemplateInfo {
    public String id;
    public String url;
    public String md5;
    public String key;
    public JSONObject config;
    public String data;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getKey() {
        return key;
    }

    // The template's extra value (its version number as text): none here.
    public String getExtra() {
        return null;
    }

    public String getData() {
        return data;
    }

    public JSONObject getConfig() {
        return config;
    }

    public static TemplateInfo fromJson(JSONObject json) {
        TemplateInfo info = new TemplateInfo();
        info.config = json;
        return info;
    }

    public JSONObject toJson() {
        return config;
    }
}
