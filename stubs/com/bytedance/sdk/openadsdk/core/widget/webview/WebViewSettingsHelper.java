// Stand-in for the ad SDK's web view settings helper: collects the settings and applies them to a web view.
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettingsHelper {
    private boolean zoomEnabled = true;
    private boolean wideViewPort = true;

    public static WebViewSettingsHelper with(Context context) {
        return new WebViewSettingsHelper();
    }

    public WebViewSettingsHelper setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
        return this;
    }

    private boolean javaScriptEnabled = true;

    public WebViewSettingsHelper setEnabled(boolean enabled) {
        this.javaScriptEnabled = enabled;
        return this;
    }

    public WebViewSettingsHelper setWideViewPort(boolean enabled) {
        this.wideViewPort = enabled;
        return this;
    }

    public void apply(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setUseWideViewPort(wideViewPort);
        settings.setLoadWithOverviewMode(wideViewPort);
    }
}
