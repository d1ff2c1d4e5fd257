// Stand-in for the page interceptor that a host may hand to the ad SDK's web client: sees each request and navigation.
package com.bytedance.sdk.openadsdk.intercept;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebRequestInterceptor {
    WebResourceResponse interceptResponse(WebView view, WebRequest request, WebResourceResponse response);

    void onOverrideUrlLoading(WebView view, String url);
}
