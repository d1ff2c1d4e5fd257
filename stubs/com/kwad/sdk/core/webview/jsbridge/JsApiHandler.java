// Stand-in for the ad SDK's web bridge handler that keeps the page's callback to push to it later
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

public interface JsApiHandler {
    @NonNull
    String getKey();

    void register(String params, @NonNull JsCallback callback);

    void onDestroy();
}
