// Stand-in for the payment SDK's JSON codec: strings and characters.
package app.download.core;

import java.lang.reflect.Type;

public final class StringConverter implements JsonSerializer, JsonDeserializer {
    @Override
    public boolean handles(Class<?> type) {
        return CharSequence.class.isAssignableFrom(type) || type == Character.class || type == char.class;
    }

    @Override
    public Object serialize(Object data) {
        return data.toString();
    }

    @Override
    public Object deserialize(Object value, Type type) {
        String text = value.toString();
        Class<?> raw = JsonConverter2.rawClass(type);
        if (raw == Character.class || raw == char.class) {
            return text.isEmpty() ? null : text.charAt(0);
        }
        return text;
    }
}
