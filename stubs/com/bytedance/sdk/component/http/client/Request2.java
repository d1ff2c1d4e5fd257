// Stand-in for the ad SDK's Request2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client;

public class Request2 {
    public java.lang.Object client;
    public java.lang.String getBody() { return null; }
    public com.bytedance.sdk.component.http.client.Request2.CacheControl getCacheControl() { return null; }
    public java.util.Map getHeaders() { return null; }
    public java.lang.String getMethod() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheRequest getTag() { return null; }
    public java.lang.String getUrl() { return null; }
    public static class CacheControl {
        public boolean noCache;
    }
}
