// Stand-in for the mediation SDK's cached item: its key, the namespace it is stored under, where it came from, its type and state.
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;

import app.download.core.StringHelper;

public class ConfigItem {
    public String id;
    public String name;
    public String origin;
    public String type;
    public int level;

    public ConfigItem(String key, String namespace, String origin, String type, int state) {
        this.id = key;
        this.name = namespace;
        this.origin = origin;
        this.type = type;
        this.level = state;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id);
    }

    public boolean hasNamespace() {
        return !TextUtils.isEmpty(name);
    }

    /** The store the item is kept in: the one of its key. */
    public String getGroupName() {
        return id;
    }

    /** The item's key in its store: its key, then its namespace when it has one. */
    public String getKey() {
        return hasNamespace() ? id + StringHelper.getString("") + name : id;
    }

    public String getOrigin() {
        return origin;
    }

    public String getType() {
        return type;
    }

    public int getState() {
        return level;
    }
}
