// Stand-in for the ad SDK's web view helpers: a page's bridge address goes to its host as a request; the user agent gets the
// SDK's mark.
package com.bytedance.sdk.openadsdk.core.appenv;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdRequestUtils;

public class WebViewUtils {
    public static void handleUri(Uri uri, AdRequestUtils host) {
        if (uri == null || host == null) {
            return;
        }
        AdRequestUtils.Request request = new AdRequestUtils.Request();
        request.type = uri.getHost();
        request.func = uri.getLastPathSegment();
        host.handleRequest(request, 0);
    }

    public static void setUserAgent(WebView webView, String sdkVersion, Object extra) {
        if (webView == null) {
            return;
        }
        StringBuilder agent = new StringBuilder(String.valueOf(webView.getSettings().getUserAgentString()));
        if (!TextUtils.isEmpty(sdkVersion)) {
            agent.append(' ').append(sdkVersion);
        }
        if (extra != null && !TextUtils.isEmpty(extra.toString())) {
            agent.append(' ').append(extra);
        }
        webView.getSettings().setUserAgentString(agent.toString());
    }
}
