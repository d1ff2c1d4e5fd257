/*
 * Persists slot info as JSON strings in a named key-value store, keyed by code id, and reads it
 * back by parsing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.preload.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.appenv.AdSlotConfigUtils;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;

import app.download.core.StringHelper;

public class MaterialStore {

    public static final KeyValueStore cache = CacheFactory.getStore(StringHelper.getString(""));

    public AdSlotInfo load(String key) {
        try {
            // A missing key passes null to parseConfig.
            String adData = cache.getString(key, null);
            return AdSlotConfigUtils.parseConfig(adData);
        } catch (Throwable ignored) {
            // Any parse or storage failure gives null, which callers treat as no stored material.
            return null;
        }
    }

    public void save(String key, AdSlotInfo ad) {
        try {
            if (ad == null) {
                return;
            }

            // A null ad, an empty key or any thrown error leaves the store unchanged.
            if (TextUtils.isEmpty(key)) {
            } else {
                String data = AdSlotConfigUtils.toJson(ad, key).toString();
                cache.putString(key, data);
            }
        } catch (Throwable ignored) {
        }
    }
}
