// Stand-in for the ad SDK's HttpClient: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class HttpClient {
    public static class HttpClientBuilder {
    }
}
