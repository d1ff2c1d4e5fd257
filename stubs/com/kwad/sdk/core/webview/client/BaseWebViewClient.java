// Stand-in for the ad SDK's base page client: the id of the page load and whether offline page packages may serve it (none are downloaded here)
package com.kwad.sdk.core.webview.client;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public String mUniqueId;
    public boolean needHybridLoad;

    public void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }
}
