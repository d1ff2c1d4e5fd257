// Stand-in for the ad SDK's string list config entry: a key and its default value
package com.kwad.sdk.core.config.item;

import java.util.ArrayList;
import java.util.List;

public class StringListConfigItem {
    private final String key;
    private List<String> value;

    public StringListConfigItem(String key) {
        this(key, new ArrayList<String>(0));
    }

    public StringListConfigItem(String key, List<String> defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
