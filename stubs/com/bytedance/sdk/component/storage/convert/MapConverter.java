// Stand-in for the ad SDK's stored-map converter: turns the values read from a key-value file back from their stored form
// (and the keys too when they are stored coded), and the values to write into it, with the store's codec, as
// PropertiesCache does for its own file. A store without a codec keeps keys and values as they are.
package com.bytedance.sdk.component.storage.convert;

import com.bytedance.sdk.component.service.codec.KeyCodec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapConverter {
    public Map<String, Object> convertForRead(Map<String, Object> data, KeyCodec codec, boolean codedKeys) {
        return convert(data, codec, codedKeys, false);
    }

    public Map<String, Object> convertForWrite(Map<String, Object> data, KeyCodec codec, boolean codedKeys) {
        return convert(data, codec, codedKeys, true);
    }

    private static Map<String, Object> convert(Map<String, Object> data, KeyCodec codec, boolean codedKeys, boolean encode) {
        Map<String, Object> result = new HashMap<>();
        if (data == null) {
            return result;
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (codec != null) {
                if (codedKeys && key != null) {
                    key = code(codec, key, encode);
                }
                if (value instanceof String) {
                    value = code(codec, (String) value, encode);
                } else if (value instanceof Set) {
                    Set<String> values = new HashSet<>();
                    for (Object item : (Set<?>) value) {
                        values.add(item == null ? null : code(codec, String.valueOf(item), encode));
                    }
                    value = values;
                }
            }
            result.put(key, value);
        }
        return result;
    }

    private static String code(KeyCodec codec, String text, boolean encode) {
        return encode ? codec.encode(text) : codec.decode(text);
    }
}
