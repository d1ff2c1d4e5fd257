// Stand-in for the ad SDK's web view cleaner: takes a web view out of its screen and stops what it runs.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

public class WebViewCleaner {
    public static void detach(Context context, WebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
    }

    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.removeAllViews();
    }
}
