// Stand-in for the ad SDK's JS interface holder: the object a web page calls, handing each call to the bridge it holds.
package com.bytedance.sdk.component.adexpress.webpool;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.bridge.JsBridge;

public class JsInterfaceHolder {
    private volatile JsBridge bridge;

    public JsInterfaceHolder(JsBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(JsBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void invokeMethod(String message) {
        JsBridge current = bridge;
        if (current != null) {
            current.invokeMethod(message);
        }
    }
}
