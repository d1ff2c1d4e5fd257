// Stand-in for the ad SDK's int config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class IntConfigItem {
    private final String key;
    private int value;

    public IntConfigItem(String key, int defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
