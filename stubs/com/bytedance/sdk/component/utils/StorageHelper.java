// Stand-in for the ad SDK's record store: flags kept in SharedPreferences, one file per store type; a store that is not enabled keeps nothing.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageHelper {
    private final SharedPreferences prefs;
    private final boolean enabled;

    public interface StoreCallback {
        void onLoaded();
    }

    public StorageHelper(Context context, int type, boolean enabled) {
        this.prefs = context == null ? null : context.getSharedPreferences("sdk_record_store_" + type, Context.MODE_PRIVATE);
        this.enabled = enabled && prefs != null;
    }

    public boolean getBoolean(int slot) {
        return enabled && prefs.getBoolean(String.valueOf(slot), false);
    }

    public void remove(int slot) {
        if (enabled) {
            prefs.edit().remove(String.valueOf(slot)).apply();
        }
    }

    public void load(StoreCallback callback) {
        if (enabled && callback != null) {
            callback.onLoaded();
        }
    }
}
