// Stand-in for the ad SDK's collection helper
package com.kwad.sdk.utils;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean matches(String pattern, String value) {
        if (pattern == null || value == null) {
            return false;
        }
        try {
            return value.equals(pattern) || value.matches(pattern);
        } catch (RuntimeException badPattern) {
            return false;
        }
    }
}
