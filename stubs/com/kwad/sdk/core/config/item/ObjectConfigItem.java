// Stand-in for the ad SDK's config entry holding any value: a key and its default value
package com.kwad.sdk.core.config.item;

public class ObjectConfigItem {
    private final String key;
    private Object value;
    private final boolean persisted;

    public ObjectConfigItem(String key, Object defaultValue) {
        this(key, defaultValue, true);
    }

    public ObjectConfigItem(String key, Object defaultValue, boolean persisted) {
        this.key = key;
        this.value = defaultValue;
        this.persisted = persisted;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isPersisted() {
        return persisted;
    }
}
