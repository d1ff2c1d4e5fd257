// Stand-in for the video cache's HttpRequest: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.http;

public class HttpRequest {
    public com.bykv.vk.openvk.component.video.http.HttpRequest.Headers headers;
    public java.lang.Object method;
    public java.lang.Object primaryData;
    public java.lang.Object secondaryData;
    public java.lang.String url;
    public static class Headers {
        public com.bykv.vk.openvk.component.video.http.HttpRequest.Headers.EntrySet entrySet() { return null; }
        public static class EntrySet {
            public java.util.Iterator<java.util.Map.Entry<java.lang.String, java.lang.String>> iterator() { return null; }
        }
    }
}
