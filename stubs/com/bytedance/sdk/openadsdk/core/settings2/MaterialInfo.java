// Stand-in for the ad SDK's material record of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class MaterialInfo {
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
