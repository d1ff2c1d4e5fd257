// Stand-in for the payment SDK's JSON codec: a deserializer written under other member names.
package app.download.core;

import java.lang.reflect.Type;

public interface JsonValueConverter extends JsonDeserializer {
    boolean supports(Class<?> rawType);

    Object fromJson(Object json, Type typeOfT);

    @Override
    default boolean handles(Class<?> type) {
        return supports(type);
    }

    @Override
    default Object deserialize(Object value, Type type) {
        return fromJson(value, type);
    }
}
