// Stand-in for the ad SDK's WebView script helper: runs a script in a WebView ("javascript:" prefix or not); an address is
// loaded as a page.
package com.bytedance.sdk.component.utils;

import android.text.TextUtils;
import android.webkit.WebView;

public class JsUtils {
    private static final String JS_SCHEME = "javascript:";

    public static void loadJavascript(WebView view, String script) {
        run(view, script);
    }

    public static void loadJavascript(com.bytedance.sdk.component.webview.JsBridgeHost host, String script) {
        run(host == null ? null : host.getWebView(), script);
    }

    public static void loadJavascript(com.bytedance.sdk.component.widget.SSWebView view, String script) {
        run(view, script);
    }

    public static void evaluate(WebView view, String script) {
        run(view, script);
    }

    public static void loadJs(WebView view, String script) {
        run(view, script);
    }

    private static void run(WebView view, String text) {
        if (view == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (text.startsWith(JS_SCHEME)) {
            view.evaluateJavascript(text.substring(JS_SCHEME.length()), null);
        } else if (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file://")) {
            view.loadUrl(text);
        } else {
            view.evaluateJavascript(text, null);
        }
    }
}
