// Stand-in for the ad SDK's web bridge handler that answers the page's call with a string at once
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

public abstract class BaseJsHandler {
    public abstract String handle(String params);

    @NonNull
    public abstract String getKey();

    public void onDestroy() {
    }
}
