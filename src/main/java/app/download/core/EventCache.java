/*
 * Saves a list of cache entries into SharedPreferences as one JSON object, keyed by each entry's
 * key converted to a string, and stored as text under cacheKey in the cacheGroup file. A null list
 * writes nothing, and null items are skipped.
 */
package app.download.core;

import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class EventCache {

    public void saveList(String cacheGroup, String cacheKey, CopyOnWriteArrayList<CacheEntry> list) {
        if (list == null) {
            return;
        }
        JSONObject json = new JSONObject();
        // If building the JSON throws, the error is logged and adding stops there, but the partial
        // object is still saved.
        try {
            for (CacheEntry item : list) {
                if (item != null) {
                    json.put(String.valueOf(item.key), item.toValue());
                }
            }
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }

        SharedPreferences sp = com.bytedance.sdk.openadsdk.ats.b.d(AppConfig.getContext(), cacheGroup, 0);
        SharedPreferences.Editor edit = sp.edit();
        // Entries with the same key overwrite each other in the JSON, so the last one wins.
        // apply() writes in the background.
        edit.putString(cacheKey, json.toString()).apply();
    }
}
