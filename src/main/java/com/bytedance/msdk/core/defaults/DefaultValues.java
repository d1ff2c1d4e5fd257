/*
 * Supplies fallback values: a lookup of one key in a map that may be null, and the zero value for
 * the numeric and boolean types, with null for any other type.
 */
package com.bytedance.msdk.core.defaults;

import java.util.Map;

import app.download.core.StringHelper;

public class DefaultValues {

    public static Object getValueFromMap(Map<String, Object> inputMap) {
        if (inputMap != null) {
            return inputMap.get(StringHelper.getString(""));
        }
        return null;
    }

    /**
     * Primitive and wrapper classes are matched alike, so int.class and Integer.class both yield
     * Integer 0; any other class, such as Short, Byte or Character, falls through to null.
     */
    public static <T> T zeroValueOf(Class<T> type) {
        if (type == Boolean.class || type == boolean.class) {
            return (T) Boolean.FALSE;
        } else if (type == Integer.class || type == int.class) {
            return (T) Integer.valueOf(0);
        } else if (type == Long.class || type == long.class) {
            return (T) Long.valueOf(0);
        } else if (type == Float.class || type == float.class) {
            return (T) Float.valueOf(0);
        } else if (type == Double.class || type == double.class) {
            return (T) Double.valueOf(0);
        }
        return null;
    }
}
