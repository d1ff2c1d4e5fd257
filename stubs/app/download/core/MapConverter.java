// Stand-in for the payment SDK's JSON codec: other objects as JSON objects of their fields.
package app.download.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class MapConverter implements JsonSerializer, JsonDeserializer {
    @Override
    public boolean handles(Class<?> type) {
        return !SdkUtils.isSimpleType(type) && !CharSequence.class.isAssignableFrom(type) && !type.isInterface();
    }

    private static boolean isDataField(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic();
    }

    @Override
    public Object serialize(Object data) {
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Class<?> type = data.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (isDataField(field) && !map.containsKey(field.getName())) {
                        field.setAccessible(true);
                        Object value = field.get(data);
                        if (value != null) {
                            map.put(field.getName(), JsonConverter.convertToJsonable(value));
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }

    @Override
    public Object deserialize(Object value, Type type) {
        if (!(value instanceof org.json.alipay.b)) {
            return null;
        }
        org.json.alipay.b json = (org.json.alipay.b) value;
        try {
            Class<?> raw = JsonConverter2.rawClass(type);
            java.lang.reflect.Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object result = constructor.newInstance();
            for (Class<?> owner = raw; owner != null && owner != Object.class; owner = owner.getSuperclass()) {
                for (Field field : owner.getDeclaredFields()) {
                    Object item = json.a(field.getName());
                    if (isDataField(field) && item != null) {
                        field.setAccessible(true);
                        field.set(result, JsonConverter2.fromJson(item, field.getGenericType()));
                    }
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
