// Stand-in for the ad SDK's JsBridgeHost: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.webhost;

public class JsBridgeHost {
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webpool.JsInterfaceHolder p0, java.lang.String p1) {}
    public void removeJavascriptInterface(java.lang.String p0) {}
}
