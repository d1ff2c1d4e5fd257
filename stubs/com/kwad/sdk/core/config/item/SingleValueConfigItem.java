// Stand-in for the ad SDK's single value config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class SingleValueConfigItem {
    private final String key;
    private String value;

    public SingleValueConfigItem(String key) {
        this(key, "");
    }

    public SingleValueConfigItem(String key, String defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
