// Stand-in for the ad SDK's typed config entry: a key and a value that is unset until the config is fetched
package com.kwad.sdk.core.config.item;

public class GenericConfigItem<T> {
    private final String key;
    private T value;

    public GenericConfigItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
