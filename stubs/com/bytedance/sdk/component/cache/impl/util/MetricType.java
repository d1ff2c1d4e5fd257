// Stand-in for the ad SDK's MetricType: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.impl.util;

public class MetricType {
    public static java.lang.Object EMPTY_CONTENT;
}
