// Stand-in for the ad SDK's web bridge handler: answers the page's calls under its key
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

public interface JsHandler {
    @NonNull
    String getKey();

    void handle(String params, @NonNull JsCallback callback);

    void onDestroy();
}
