/*
 * Converts between Java maps and nodes of class org.json.alipay.b for the converter's serializer
 * and deserializer interfaces. deserialize picks a concrete map class from the requested type,
 * then fills it with String keys taken from the node's a() iterator. Each value is kept as read by
 * a(key) when SdkUtils treats the value class as simple, and converted recursively through
 * JsonConverter2 otherwise. serialize goes the other way into a key-sorted TreeMap whose values
 * JsonConverter makes jsonable, and handles claims every Map subtype.
 */
package app.download.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MapJsonAdapter implements JsonSerializer, JsonDeserializer {

    @Override
    public final Object deserialize(Object jsonNode, Type type) {

        // Only that exact class is accepted; any other node, a subclass included, yields null
        // rather than an error.
        if (!jsonNode.getClass().equals(org.json.alipay.b.class)) {
            return null;
        }

        org.json.alipay.b jsonObject = (org.json.alipay.b) jsonNode;

        Type mapType = type;
        Map map;
        // Loops until a map is chosen: known interfaces and classes get fixed implementations, a
        // parameterized type is unwrapped to its raw type and tested again, and any other class is
        // built through its no-argument constructor. For example Map<String, Integer> becomes raw
        // Map on the second pass and then a HashMap.
        while (true) {
            if (mapType == Properties.class) {
                map = new Properties();
                break;
            }
            if (mapType == Hashtable.class) {
                map = new Hashtable();
                break;
            }
            if (mapType == IdentityHashMap.class) {
                map = new IdentityHashMap();
                break;
            }
            if (mapType == SortedMap.class || mapType == TreeMap.class) {
                map = new TreeMap();
                break;
            }
            if (mapType == ConcurrentMap.class || mapType == ConcurrentHashMap.class) {
                map = new ConcurrentHashMap();
                break;
            }
            if (mapType == Map.class || mapType == HashMap.class) {
                map = new HashMap();
                break;
            }
            if (mapType == LinkedHashMap.class) {
                map = new LinkedHashMap();
                break;
            }
            if (mapType instanceof ParameterizedType) {
                mapType = ((ParameterizedType) mapType).getRawType();
            } else {
                Class<?> clazz = (Class<?>) mapType;
                // An unknown interface has no instance to create, so it is rejected with the type
                // in the message.
                if (clazz.isInterface()) {
                    throw new IllegalArgumentException(StringHelper.getString("") + mapType);
                }
                try {
                    map = (Map) clazz.newInstance();
                    break;
                } catch (Exception e) {
                    throw new IllegalArgumentException(StringHelper.getString("") + mapType, e);
                }
            }
        }

        // The original type, not the unwrapped one, must be parameterized with String keys; a raw
        // map type or any other key type is rejected after the map was already chosen.
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type keyType = pt.getActualTypeArguments()[0];
            Type valueType = pt.getActualTypeArguments()[1];
            if (String.class == keyType) {
                Iterator iter = jsonObject.a();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    // Each value is converted with the declared value type, so nested objects
                    // become the right Java types.
                    map.put(key,
                            SdkUtils.isSimpleType((Class<?>) valueType)
                                    ? jsonObject.a(key)
                                    : JsonConverter2.fromJson(jsonObject.a(key), valueType));
                }
                return map;
            } else {
                throw new IllegalArgumentException(StringHelper.getString(""));
            }
        } else {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }

    }

    @Override
    public final Object serialize(Object data) {

        // A TreeMap gives sorted key order in the output; any non-String key aborts the whole
        // conversion with an exception.
        Map<String, Object> params = new TreeMap<>();
        Map<?, ?> map = (Map<?, ?>) data;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() instanceof String) {
                params.put((String) entry.getKey(), JsonConverter.convertToJsonable(entry.getValue()));
            } else {
                throw new IllegalArgumentException(StringHelper.getString(""));
            }
        }

        return params;

    }

    @Override
    public final boolean handles(Class<?> type) {
        return Map.class.isAssignableFrom(type);
    }

}
