// Stand-in for the ad SDK's web bridge callback: hands a handler's answer back to the page
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.JsonModel;

public interface JsCallback {
    void onSuccess(JsonModel data);
}
