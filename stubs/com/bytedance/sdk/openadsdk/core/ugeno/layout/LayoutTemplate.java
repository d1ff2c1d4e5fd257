// Stand-in for the ad SDK's layout template record of an ad.
package com.bytedance.sdk.openadsdk.core.ugeno.layout;

public class LayoutTemplate {
    public String id;
    public String url;
    public String md5;
    public String version;
    public org.json.JSONObject data;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getVersion() {
        return version;
    }

    public org.json.JSONObject getData() {
        return data;
    }
}
