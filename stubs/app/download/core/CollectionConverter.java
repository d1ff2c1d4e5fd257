// Stand-in for the payment SDK's JSON codec: collections and arrays as JSON arrays.
package app.download.core;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionConverter implements JsonSerializer, JsonDeserializer {
    @Override
    public boolean handles(Class<?> type) {
        return Collection.class.isAssignableFrom(type) || type.isArray();
    }

    @Override
    public Object serialize(Object data) {
        List<Object> list = new ArrayList<>();
        if (data.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(data); i++) {
                list.add(JsonConverter.convertToJsonable(Array.get(data, i)));
            }
        } else {
            for (Object item : (Collection<?>) data) {
                list.add(JsonConverter.convertToJsonable(item));
            }
        }
        return list;
    }

    @Override
    public Object deserialize(Object value, Type type) {
        if (!(value instanceof org.json.alipay.a_2)) {
            return null;
        }
        org.json.alipay.a_2 array = (org.json.alipay.a_2) value;
        Class<?> raw = JsonConverter2.rawClass(type);
        if (raw.isArray()) {
            Object result = Array.newInstance(raw.getComponentType(), array.a());
            for (int i = 0; i < array.a(); i++) {
                Array.set(result, i, JsonConverter2.fromJson(array.a(i), raw.getComponentType()));
            }
            return result;
        }
        Type itemType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.a(); i++) {
            list.add(JsonConverter2.fromJson(array.a(i), itemType));
        }
        return list;
    }
}
