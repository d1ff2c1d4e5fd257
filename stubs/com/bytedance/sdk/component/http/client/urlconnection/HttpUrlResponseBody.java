// Stand-in for the ad SDK's HttpUrlResponseBody: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.urlconnection;

public class HttpUrlResponseBody extends com.bytedance.sdk.component.http.client.ResponseBody2 {
    public HttpUrlResponseBody(java.net.HttpURLConnection p0) {}
    public HttpUrlResponseBody() {}
}
