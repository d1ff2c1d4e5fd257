// Stand-in for the ad SDK's RequestHeaders: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class RequestHeaders {
    public static class RequestHeadersBuilder {
    }
}
