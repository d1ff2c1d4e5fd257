// Stand-in for the ad SDK's key-value store: the reads and writes its callers make.
package com.bytedance.sdk.component.storage.kv;

public interface KeyValueStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    java.util.Set<String> getStringSet(String key, java.util.Set<String> defaultValue);

    void putStringSet(String key, java.util.Set<String> value);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void remove(String key);

    void clear();

    boolean contains(String key);

    // All entries, typed as the caller reads them.
    <T> java.util.Map<String, T> getAll();

    void readAll(Callback<java.util.Map<String, ?>> callback);

    interface Callback<T> {
        void onResult(T result);
    }
}
