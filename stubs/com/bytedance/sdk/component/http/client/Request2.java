// Stand-in for the ad SDK's HTTP request: its client, address, method, headers, body and tag.
package com.bytedance.sdk.component.http.client;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class Request2 {
    public CallAdapter client;
    public HttpUrl url;
    public String method;
    public Map<String, List<String>> headers;
    public RequestBody2 body;
    public com.bytedance.sdk.component.cache.api.CacheRequest tag;
    public CacheControl cacheControl;

    public RequestBody2 getBody() {
        return body;
    }

    public CacheControl getCacheControl() {
        return cacheControl;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public com.bytedance.sdk.component.cache.api.CacheRequest getTag() {
        return tag;
    }

    public HttpUrl getUrl() {
        return url;
    }

    public static class CacheControl {
        public boolean noCache;
    }
}
