// Stand-in for the ad SDK's web bridge callback: hands a handler's answer or error back to the page
package com.kwad.sdk.core.webview.c;

import com.kwad.sdk.core.JsonModel;

public interface c {
    void a(JsonModel data);

    void onError(int code, String message);
}
