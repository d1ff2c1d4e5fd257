// Stand-in for the ad SDK's HttpUrl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class HttpUrl {
    public static class Builder {
    }
}
