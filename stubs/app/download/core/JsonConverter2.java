// Stand-in for the payment SDK's JSON codec: parsed JSON values (org.json.alipay) to values of a given type.
package app.download.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverter2 {

    public static List<JsonDeserializer> converters = new ArrayList<>();

    static {
        converters.add(new BooleanConverter());
        converters.add(new StringConverter());
        converters.add(new NullConverter());
        converters.add(new DateAdapter());
        converters.add(new MapJsonAdapter());
        converters.add(new SetTypeAdapter());
        converters.add(new CollectionConverter());
        converters.add(new MapConverter());
    }

    public static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(
                    rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }

    public static Object fromJson(Object json, Type type) {
        if (json == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return json;
        }
        for (JsonDeserializer converter : converters) {
            if (converter.handles(raw)) {
                Object result = converter.deserialize(json, type);
                if (result != null) {
                    return result;
                }
            }
        }
        throw new IllegalArgumentException("cannot convert " + json.getClass() + " to " + type);
    }
}
