// Stand-in for the ad SDK's web bridge handler: answers the page's calls under its key
package com.kwad.sdk.core.webview.c;

import androidx.annotation.NonNull;

public interface a_2 {
    void a(String params, @NonNull c callback);

    @NonNull
    String getKey();

    void onDestroy();
}
