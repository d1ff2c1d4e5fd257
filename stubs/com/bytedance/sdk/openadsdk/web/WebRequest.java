// Stand-in for the ad SDK's intercepted web request: its address and headers.
package com.bytedance.sdk.openadsdk.web;

import android.net.Uri;

import java.util.Map;

public class WebRequest {
    private final Uri uri;
    private final Map<String, String> headers;

    public WebRequest(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return uri == null ? null : uri.toString();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
