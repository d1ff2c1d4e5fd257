// Stand-in for the payment SDK's JSON codec: the other simple values (numbers), passed through as they are.
package app.download.core;

import java.lang.reflect.Type;

public final class NullConverter implements JsonSerializer, JsonDeserializer {
    @Override
    public boolean handles(Class<?> type) {
        return SdkUtils.isSimpleType(type);
    }

    @Override
    public Object serialize(Object data) {
        return data;
    }

    @Override
    public Object deserialize(Object value, Type type) {
        Class<?> raw = JsonConverter2.rawClass(type);
        Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
        if (raw == Integer.class || raw == int.class) {
            return number.intValue();
        }
        if (raw == Long.class || raw == long.class) {
            return number.longValue();
        }
        if (raw == Short.class || raw == short.class) {
            return number.shortValue();
        }
        if (raw == Byte.class || raw == byte.class) {
            return number.byteValue();
        }
        if (raw == Float.class || raw == float.class) {
            return number.floatValue();
        }
        if (raw == Double.class || raw == double.class) {
            return number.doubleValue();
        }
        return value;
    }
}
