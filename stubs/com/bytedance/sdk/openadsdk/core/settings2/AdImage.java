// Stand-in for the ad SDK's image of an ad.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdImage {
    public String url;

    public String getUrl() {
        return url;
    }
}
