// Stand-in for the ad SDK's listener of the page's reload request
package com.kwad.components.core.webview.jshandler.client;

public interface ReloadListener {
    void onReload();
}
