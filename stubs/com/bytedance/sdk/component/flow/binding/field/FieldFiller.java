// Stand-in for the ad SDK's field binder: sets a field to the parameter of the given key when the value fits the field.
package com.bytedance.sdk.component.flow.binding.field;

import java.lang.reflect.Field;
import java.util.Map;

public class FieldFiller {
    public static void fill(Object instance, Map<String, Object> params, Field field, String key) {
        if (params == null || !params.containsKey(key)) {
            return;
        }
        Object value = params.get(key);
        try {
            Class<?> type = field.getType();
            if (value == null) {
                if (!type.isPrimitive()) {
                    field.set(instance, null);
                }
                return;
            }
            if (type.isPrimitive() || type.isInstance(value)) {
                field.set(instance, value);
            }
        } catch (IllegalAccessException | IllegalArgumentException ignored) {
        }
    }
}
