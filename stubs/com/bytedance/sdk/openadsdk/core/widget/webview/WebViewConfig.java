// Stand-in for the ad SDK's page script settings: the script kept under the page's key in the settings json.
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.text.TextUtils;

import org.json.JSONObject;

public class WebViewConfig {
    public static String buildScript(String config, String key) {
        if (TextUtils.isEmpty(config) || key == null) {
            return null;
        }
        try {
            return new JSONObject(config).optString(key, null);
        } catch (Exception e) {
            return null;
        }
    }
}
