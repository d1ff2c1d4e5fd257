// Stand-in for the ad SDK's long config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class LongConfigItem {
    private final String key;
    private long value;

    public LongConfigItem(String key) {
        this(key, 0L);
    }

    public LongConfigItem(String key, long defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
