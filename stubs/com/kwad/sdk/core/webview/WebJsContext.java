// Stand-in for the ad SDK's web page context handed to its bridge handlers: the page's ad, the views that host it and whether it has loaded
package com.kwad.sdk.core.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class WebJsContext {
    public View hostView;
    public AdTemplate adTemplate;
    public ViewGroup adBaseFrameLayout;
    public ViewGroup rootContainer;
    public WebView webView;
    public boolean pageReady;

    public WebJsContext() {
    }

    public WebJsContext(View hostView) {
        this.hostView = hostView;
    }

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
