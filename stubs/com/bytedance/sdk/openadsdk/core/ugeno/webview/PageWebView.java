// Stand-in for the ad SDK's web views that a template's web components open, by the template's ad data: the template
// engine is not bundled (see TemplateEngine), so no web view is opened, to hand a listener or to destroy.
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

import android.webkit.DownloadListener;

import org.json.JSONObject;

public class PageWebView {
    public static void setDownloadListener(JSONObject adJson, DownloadListener listener) {
    }

    public static void destroy(JSONObject adJson) {
    }
}
