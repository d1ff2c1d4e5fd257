// Stand-in for the ad SDK's JsUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class JsUtils {
    public static void evaluate(android.webkit.WebView p0, java.lang.String p1) {}
    public static void loadJavascript(com.bytedance.sdk.component.webview.JsBridgeHost p0, java.lang.String p1) {}
}
