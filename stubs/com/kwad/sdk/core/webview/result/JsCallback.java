// Stand-in for the ad SDK's web bridge callback: hands a handler's result back to the page
package com.kwad.sdk.core.webview.result;

import com.kwad.sdk.core.JsonModel;

public interface JsCallback {
    void onResult(JsonModel result);
}
