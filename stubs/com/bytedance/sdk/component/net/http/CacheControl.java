// Stand-in for the ad SDK's CacheControl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.http;

public class CacheControl {
    public static class Builder {
    }
}
