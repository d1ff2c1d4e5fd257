// Stand-in for the ad SDK's HttpRequest: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.http;

public class HttpRequest {
    public com.bykv.vk.openvk.component.video.http.HttpRequest.Headers headers;
    public java.lang.Object method;
    public java.lang.Object primaryData;
    public java.lang.Object secondaryData;
    public java.lang.Object url;
    public static class Headers {
        public java.lang.Object entrySet() { return null; }
    }
}
