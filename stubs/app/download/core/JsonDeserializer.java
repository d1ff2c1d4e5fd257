// Stand-in for the payment SDK's JSON codec: turns a parsed JSON value into a value of the handled types.
package app.download.core;

import java.lang.reflect.Type;

public interface JsonDeserializer {
    boolean handles(Class<?> type);

    Object deserialize(Object value, Type type);
}
