// Stand-in for MMKV (native memory-mapped key-value store, no native library here): keeps its values in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MMKV {

    static Context appContext;

    public final String id;

    MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id, int mode) {
        // No initialize check is made and the mode is ignored; MMKV throws IllegalStateException
        // here before initialize and honours the multi-process mode.
        return new MMKV(id);
    }

    SharedPreferences preferences() {
        return appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public String[] allKeys() {
        if (appContext == null) {
            return null;
        }
        Set<String> keys = preferences().getAll().keySet();
        return keys.toArray(new String[0]);
    }

    public String decodeString(String key, String defaultValue) {
        if (appContext == null) {
            return defaultValue;
        }
        Object value = preferences().getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean encode(String key, String value) {
        if (appContext == null) {
            return false;
        }
        preferences().edit().putString(key, value).apply();
        return true;
    }
}
