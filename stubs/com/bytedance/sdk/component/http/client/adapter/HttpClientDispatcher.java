// Stand-in for the ad SDK's HttpClientDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.adapter;

public class HttpClientDispatcher {
    public HttpClientDispatcher(com.bytedance.sdk.component.net.core.HttpClient p0) {}
    public HttpClientDispatcher() {}
}
