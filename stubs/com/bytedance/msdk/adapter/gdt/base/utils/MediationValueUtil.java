// Stand-in for the ad mediation adapter's value helper: a value handed across the bridge, as the type asked for.
package com.bytedance.msdk.adapter.gdt.base.utils;

public class MediationValueUtil {

    /** The value when it is of the given type, else the default. */
    @SuppressWarnings("unchecked")
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type != null && type.isInstance(value) ? (T) value : defaultValue;
    }
}
