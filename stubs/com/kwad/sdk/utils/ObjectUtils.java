// Stand-in for the ad SDK's object helper
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isNullString(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }
}
