// Stand-in for the ad SDK's double config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem {
    private final String key;
    private Double value;

    public DoubleConfigItem(String key) {
        this(key, Double.valueOf(0));
    }

    public DoubleConfigItem(String key, Double defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
