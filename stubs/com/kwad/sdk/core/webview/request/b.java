// Stand-in for the ad SDK's page data request: it would ask the ad server, which is out of reach here, so it answers with an error
package com.kwad.sdk.core.webview.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;

public final class b {
    public interface a_2 {
        void a(@NonNull WebCardGetDataResponse response);

        void onError(int code, String message);
    }

    public void a(JsonModel requestData, a_2 callback) {
        if (callback != null) {
            callback.onError(-1, "");
        }
    }
}
