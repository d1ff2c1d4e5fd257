// Stand-in for the ad SDK's HttpRequest: called members only, plain values (no ad, no fill).
package com.bytedance.report;

public class HttpRequest {
    public static class RequestBuilder {
    }
}
