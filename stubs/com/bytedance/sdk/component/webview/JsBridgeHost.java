// Stand-in for the ad SDK's JsBridgeHost: the web view a JS bridge is attached to, called members only.
package com.bytedance.sdk.component.webview;

public interface JsBridgeHost {
    void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback);

    void addJavascriptInterface(Object target, String name);

    void removeJavascriptInterface(String name);

    String getUrl();

    android.view.View getView();

    android.webkit.WebView getWebView();
}
