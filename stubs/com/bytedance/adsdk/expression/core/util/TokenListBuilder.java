// Stand-in for the ad SDK's expression helper: whether a value of an expression counts as true.
package com.bytedance.adsdk.expression.core.util;

public class TokenListBuilder {
    public static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        return value != null;
    }
}
