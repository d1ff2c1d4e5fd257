/*
 * Front end to the per-type ad caches. forType maps a type code to one of four shared instances,
 * each owning its own CacheStore, and every other method forwards to that store. save turns an ad
 * into an encoded raw-JSON record with its creation time, expiry in milliseconds, ad key and a
 * time-bucketed weight. load runs the reverse path: it decodes the stored string, parses it back
 * into an ad and marks the ad as loaded from the cache. An ad whose extra-info flag equals 1 is
 * refused by save and reported as not enabled by isEnabled.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import app.download.core.StringHelper;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdCacheManager {

    /**
     * Shared instances built when the class loads; callers reach them through forType, so every
     * user of a given type code works on the same store.
     */
    public static final com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager TYPE_ZERO = new com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager(0);
    public static final com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager TYPE_SEVEN = new com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager(7);
    public static final com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager TYPE_EIGHT = new com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager(8);
    public static final com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager TYPE_THREE = new com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager(3);

    public final com.bytedance.sdk.openadsdk.core.cache3.CacheStore store;

    public AdCacheManager(int type) {
        store = new com.bytedance.sdk.openadsdk.core.cache3.CacheStore(type);
    }

    /**
     * Any code other than 7, 8 or 3 falls back to the type-0 instance; for example forType(5)
     * returns TYPE_ZERO.
     */
    public static com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager forType(int type) {
        switch (type) {
            case 7:
                return TYPE_SEVEN;
            case 8:
                return TYPE_EIGHT;
            case 3:
                return TYPE_THREE;
            default:
                return TYPE_ZERO;
        }
    }

    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.settings2.AdModel ad) {
        if (ad == null) return false;
        // optInt yields 0 when the key is absent, and a missing extra-info object also counts as
        // 0, so only an explicit value of 1 disables the ad.
        int disable = ad.getExtraInfoJson() != null ? ad.getExtraInfoJson().optInt(StringHelper.getString("")) : 0;
        return disable != 1;
    }

    public void invalidate(String slotId) {
        store.invalidate(slotId);
    }

    public com.bytedance.sdk.openadsdk.core.settings2.AdModel load(String id, boolean enableSparta, long safeWindow) {
        final long makeRequestStart = System.currentTimeMillis();
        com.bytedance.sdk.openadsdk.core.cache3.CacheStore.Result result = store.get(id, enableSparta, safeWindow);
        final long makeRequestEnd = System.currentTimeMillis();
        // A null result means the store had nothing usable for this id and window, so nothing is
        // decoded and null is returned.
        if (result == null) {
            return null;
        }
        String data = com.bytedance.sdk.component.utils.EncodeUtils.decode(result.data);
        // Any parse failure is swallowed and the method falls through to return null, so a caller
        // sees a corrupt record the same way as a miss.
        try {
            com.bytedance.sdk.openadsdk.core.settings2.AdModel ad = com.bytedance.sdk.openadsdk.core.AdJsonParser.parse(new JSONObject(data));
            // The creation time and ad key saved with the record replace what the parser produced,
            // and 101 tags the ad's load source.
            ad.setFromCache(true);
            ad.setLoadSource(101);
            ad.setCreateTime(result.time);
            ad.setAdKey(result.adKey);
            return ad;
        } catch (Exception e) {

        }
        return null;
    }

    public void clear() {
        store.clear();
    }

    public void save(com.bytedance.sdk.openadsdk.ad.request.model.AdRequest slot, com.bytedance.sdk.openadsdk.core.settings2.AdModel ad, boolean cacheOrigin) {
        if (slot == null || ad == null) return;
        // Same disable check as isEnabled; an ad flagged 1 is never written to the store.
        int disable = ad.getExtraInfoJson() != null ? ad.getExtraInfoJson().optInt(StringHelper.getString("")) : 0;
        if (disable == 1) return;
        String slotId = slot.getSlotKey();
        JSONObject rawObject = ad.getRawJson();
        String data = com.bytedance.sdk.component.utils.EncodeUtils.encode(rawObject.toString());
        // 权重按三小时为一档计算
        long weight = (System.currentTimeMillis() / 1000 / 60 / 60 / 3) + com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils.getAdPlayOrder(ad);
        // With the clock at 21,600,000 ms the weight's bucket is 21,600 s / 60 / 60 / 3 = 2, and
        // the ad's play order is added to it. The cast widens the expire time before the multiply
        // by 1000, so the product is computed in long arithmetic.
        CacheStore.Result result = new CacheStore.Result(data, ad.getCreateTime(), (long) ad.getExpireTime() * 1000, ad.getAdKey());
        store.put(slotId, result, cacheOrigin, weight);
    }

    public void remove(String slotId) {
        store.remove(slotId);
    }

    public void removeById(String slotId, String adKey) {
        // Both ids must be non-empty; otherwise the call does nothing. setEnabled below applies
        // the same guard.
        if (!TextUtils.isEmpty(slotId) && !TextUtils.isEmpty(adKey)) {
            store.removeById(slotId, adKey);
        }
    }

    public void setEnabled(String slotId, String adKey, boolean enabled) {
        if (!TextUtils.isEmpty(slotId) && !TextUtils.isEmpty(adKey)) {
            store.updateEnabled(slotId, adKey, enabled);
        }
    }

    public void disable(String tag) {
        store.disable(tag);
    }
}
