/*
 * Turns arbitrary objects into JSON text through an ordered registry of converters.
 * convertToJsonable asks each registered converter in list order and takes the first non-null
 * result. toJson then writes that result as a quoted simple value, a JSON array or a JSON object.
 * Null input gives null from both methods.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonConverter {

    public static List<JsonSerializer> converters = new ArrayList<>();

    static {
        // Order matters: the first converter that accepts the class and returns non-null wins, so
        // earlier entries take precedence over later ones.
        converters.add(new BooleanConverter());
        converters.add(new DateAdapter());
        converters.add(new CollectionConverter());
        converters.add(new MapJsonAdapter());
        converters.add(new MapConverter());

        converters.add(new StringConverter());
        converters.add(new NullConverter());
    }

    public static String toJson(Object data) {
        if(data == null){
            return null;
        };

        Object jsonAble = convertToJsonable(data);
        // The type checks apply to the converted value, not to the original data. Collections are
        // cast to List before being built into an array.
        if (SdkUtils.isSimpleType(jsonAble.getClass())) {
            return org.json.alipay.b.c(jsonAble.toString());
        } else if (Collection.class.isAssignableFrom(jsonAble.getClass())) {
            return new org.json.alipay.a_2((List)jsonAble).toString();
        } else if (Map.class.isAssignableFrom(jsonAble.getClass())) {
            return new org.json.alipay.b((Map)jsonAble).toString();
        } else {
            throw new IllegalArgumentException(StringHelper.getString("") + jsonAble.getClass());
        }
    }

    public static Object convertToJsonable(Object data) {
        if(data == null){
            return null;
        };
        for(JsonSerializer converter : converters) {
            // A converter that accepts the class but returns null does not end the search; the
            // next one is tried.
            if(converter.handles(data.getClass())) {
                Object result = converter.serialize(data);
                if(result != null) {
                    return result;
                }
            }
        }

        // Reached only when no converter produced a value; the message names the class.
        throw new IllegalArgumentException(StringHelper.getString("") + data.getClass());
    }

}
