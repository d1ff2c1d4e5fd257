// Stand-in for the ad SDK's listener told when a web page's call has been carried out
package com.kwad.sdk.core.webview.jsbridge.callback;

import com.kwad.sdk.core.webview.jsbridge.model.JsInvocation;

public interface JsCallback {
    void onCallback(JsInvocation invocation);
}
