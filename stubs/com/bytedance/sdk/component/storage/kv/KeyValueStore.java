// Stand-in for the ad SDK's key-value store: the reads and writes its callers make.
package com.bytedance.sdk.component.storage.kv;

public interface KeyValueStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);
}
