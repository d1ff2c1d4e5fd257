// Stand-in for the ad SDK's CacheConstants: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.core.stats;

public class CacheConstants {
    public static class Source {
    }
}
