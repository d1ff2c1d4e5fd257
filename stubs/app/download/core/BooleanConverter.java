// Stand-in for the payment SDK's JSON codec: booleans.
package app.download.core;

import java.lang.reflect.Type;

public final class BooleanConverter implements JsonSerializer, JsonDeserializer {
    @Override
    public boolean handles(Class<?> type) {
        return type == Boolean.class || type == boolean.class;
    }

    @Override
    public Object serialize(Object data) {
        return data;
    }

    @Override
    public Object deserialize(Object value, Type type) {
        return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
    }
}
