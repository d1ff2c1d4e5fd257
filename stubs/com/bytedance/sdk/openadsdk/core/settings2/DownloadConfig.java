// Stand-in for the ad SDK's download settings of an ad, kept as json.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class DownloadConfig {
    public JSONObject json;

    public DownloadConfig(JSONObject json) {
        this.json = json;
    }
}
