// Stand-in for the ad SDK's web page context handed to its bridge handlers: the view that hosts the page
package com.kwad.sdk.core.webview;

import android.view.View;

public class WebJsContext {
    public View hostView;

    public WebJsContext(View hostView) {
        this.hostView = hostView;
    }
}
