// Stand-in for the ad SDK's BaseRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tt.cache;

public class BaseRequest {
    public com.bytedance.sdk.component.tt.cache.BaseRequest.CallAdapter callAdapter;
    public com.bytedance.sdk.component.tt.cache.BaseRequest.Client client;
    public java.lang.String url;
    public BaseRequest(com.bytedance.sdk.component.net.http.CallAdapter p0) {}
    public BaseRequest() {}
    public void addHeader(java.lang.String p0, java.lang.String p1) {}
    public void enqueue(com.bytedance.sdk.component.net.callback.ResponseCallback p0) {}
    public static com.bytedance.sdk.component.tt.HttpResponse execute() { return null; }
    public java.lang.Object getTag() { return null; }
    public void setHeaders(java.util.HashMap<java.lang.String,java.lang.String> p0) {}
    public void setUrl(java.lang.String p0) {}
    public static class CallAdapter {
        public java.lang.Object newCall(com.bytedance.sdk.component.net.http.Request2 p0) { return null; }
    }
    public static class Client {
        public java.lang.Object newCall(com.bytedance.sdk.component.net.http.Request2 p0) { return null; }
    }
}
