// Stand-in for the ad SDK's text config entry: a key and its default value
package com.kwad.sdk.core.config.item;

public class TextConfigItem {
    private final String key;
    private String value;

    public TextConfigItem(String key) {
        this(key, "");
    }

    public TextConfigItem(String key, String defaultValue) {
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
