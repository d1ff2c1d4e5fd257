// Stand-in for the ad SDK's call from a web page to the app: the handler's key and the call's parameters
package com.kwad.sdk.core.webview.jsbridge.model;

public class JsInvocation {
    public final String key;
    public final String params;

    public JsInvocation(String key, String params) {
        this.key = key;
        this.params = params;
    }
}
