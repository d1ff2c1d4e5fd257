/*
 * Stores values in a static MMKV instance as Gson JSON strings and reads them back by key and
 * type. A read returns null when the instance is unset, the key is absent or the JSON fails to
 * parse, and writes are skipped while the instance is unset. In all those cases getBooleanFlag is
 * false and loadDecryptedValue returns an empty string.
 */
package app.download.core;

import com.tencent.mmkv.MMKV;

public final class MmkvHolder {
    public static MMKV mmkv;

    public static Object getObject(String key, java.lang.reflect.Type type) {
        if (mmkv == null) {
            return null;
        }
        String json = mmkv.decodeString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void putValue(String key, Object value) {
        if (mmkv != null) {
            mmkv.encode(key, new com.google.gson.Gson().toJson(value));
        }
    }

    public static boolean getBooleanFlag(String key) {
        return Boolean.TRUE.equals(getObject(key, Boolean.class));
    }

    public static String loadDecryptedValue() {
        Object value = getObject(StringHelper.getString(""), String.class);
        return value == null ? "" : (String) value;
    }

    public static void storeEncrypted(String value) {
        putValue(StringHelper.getString(""), value);
    }
}
