// Stand-in for the mediation SDK's default answer to a plug-in's call: the plain value of the type it asks for.
package com.bytedance.msdk.core.cb;

public class d {
    @SuppressWarnings("unchecked")
    public static <T> T d(Class<T> type) {
        Object value = null;
        if (type == Boolean.class || type == boolean.class) {
            value = Boolean.FALSE;
        } else if (type == Integer.class || type == int.class) {
            value = 0;
        } else if (type == Long.class || type == long.class) {
            value = 0L;
        } else if (type == Double.class || type == double.class) {
            value = 0.0;
        } else if (type == Float.class || type == float.class) {
            value = 0f;
        }
        return (T) value;
    }
}
