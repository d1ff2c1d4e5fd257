// Stand-in for the ad SDK's boolean config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem {
    private final String key;
    private boolean value;

    public BooleanConfigItem(String key) {
        this(key, false);
    }

    public BooleanConfigItem(String key, boolean defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
