// Stand-in for the ad SDK's CacheControl2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class CacheControl2 {
    public static class CacheControlBuilder {
    }
}
