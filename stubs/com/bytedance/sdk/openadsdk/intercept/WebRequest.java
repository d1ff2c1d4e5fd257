// Stand-in for the ad SDK's web request as its page interceptor sees it: the request, or just its address.
package com.bytedance.sdk.openadsdk.intercept;

import android.webkit.WebResourceRequest;

public class WebRequest {
    public final WebResourceRequest request;
    public final String url;

    public WebRequest(WebResourceRequest request, String url) {
        this.request = request;
        this.url = url != null ? url : (request != null && request.getUrl() != null ? request.getUrl().toString() : null);
    }
}
