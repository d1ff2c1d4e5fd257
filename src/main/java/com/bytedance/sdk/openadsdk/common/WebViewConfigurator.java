/*
 * Applies a fixed WebView configuration. JavaScript is enabled and media may autoplay without a
 * user gesture. File access, file-URL cross access, password saving, zoom and mixed content are
 * all turned off. Three named JavaScript interfaces are removed first, and the layer type depends
 * on the API level. Setters that may throw sit in their own try blocks, so one failure is logged
 * and does not skip the settings that follow.
 */
package com.bytedance.sdk.openadsdk.common;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.bytedance.sdk.component.webview.WebViewWrapper;

import app.download.core.StringHelper;

public class WebViewConfigurator {
    public static void applySettings(WebViewWrapper wv) {
        // Interfaces are removed before JavaScript is enabled, so no page script runs while they
        // are still attached.
        removeJsInterfaces(wv);

        try {
            wv.setJavaScriptEnabled(true);
            wv.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
        try {
            wv.setSupportZoom(false);
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
        // These setters are not guarded, so an exception here propagates and skips everything
        // below.
        wv.setLoadWithOverviewMode(true);
        wv.setUseWideViewPort(true);
        wv.setDomStorageEnabled(true);
        wv.setAllowFileAccess(false);
        wv.setBlockNetworkImage(false);
        wv.setDisplayZoomControls(false);
        wv.setAllowFileAccessFromFileURLs(false);
        wv.setAllowUniversalAccessFromFileURLs(false);
        wv.setSavePassword(false);

        // API 28 and above use a hardware layer; older versions use LAYER_TYPE_NONE, the default
        // view layer.
        boolean isP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        try {
            if (!isP) {
                wv.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (isP) {
                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
        wv.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public static void removeJsInterfaces(WebViewWrapper wv) {
        try {
            wv.removeJavascriptInterface(StringHelper.getString(""));
            wv.removeJavascriptInterface(StringHelper.getString(""));
            wv.removeJavascriptInterface(StringHelper.getString(""));
        } catch (Throwable t) {
            CommonLog.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
    }
}
