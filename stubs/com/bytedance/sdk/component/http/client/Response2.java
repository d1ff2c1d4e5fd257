// Stand-in for the ad SDK's HTTP response: a response of its own carries nothing; HttpUrlResponse carries a connection's.
package com.bytedance.sdk.component.http.client;

public class Response2 implements java.io.Closeable {
    public com.bytedance.sdk.component.http.client.ResponseBody2 body() { return null; }
    public void close() {}
    public int code() { return 0; }
    public java.net.URL url() { return null; }
    public com.bytedance.sdk.component.http.client.Connection connectionInfo() { return null; }
    public java.lang.String header(java.lang.String p0) { return null; }
    public java.lang.String header(java.lang.String p0, java.lang.String p1) { return null; }
    public com.bytedance.sdk.component.http.client.Headers2 headers() { return null; }
    public boolean isSuccessful() { return false; }
    public com.bytedance.sdk.component.http.client.MediaType2 mediaType() { return null; }
    public java.lang.String message() { return null; }
    public long receivedResponseAtMillis() { return 0; }
    public long sentRequestAtMillis() { return 0; }
    public java.lang.String toString() { return null; }
}
