// Stand-in for the ad SDK's float config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class FloatConfigItem {
    private final String key;
    private float value;

    public FloatConfigItem(String key) {
        this(key, 0f);
    }

    public FloatConfigItem(String key, float defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
