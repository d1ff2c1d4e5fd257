/*
 * Typed get and put over named private SharedPreferences files, where the accessor is chosen by
 * the runtime type of the default or stored value. Holder gives a single shared instance that is
 * created on first use.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static class Holder {
        /**
         * The nested class is loaded only when INSTANCE is first read, which creates the instance
         * once without explicit locking.
         */
        public static final PreferenceStore INSTANCE = new PreferenceStore();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Context context, String group, String key, T defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(group, Context.MODE_PRIVATE);
        Object value;
        // The default's type decides the getter, so get(ctx, g, k, 5) reads an int and get(ctx, g,
        // k, 5L) reads a long for the same key.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else {
            // Any other default, such as a Double, goes through getString with String.valueOf, so
            // the result is then a String whatever T is; a null default returns null for a missing
            // key.
            value = prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }

    public void put(Context context, String group, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(group, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value calls putString with null, which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }
}
