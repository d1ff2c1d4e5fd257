/*
 * Keeps a small in-memory cache of ad info keyed by app key, and checks a settings switch on every
 * read, write and prefetch. prefetch filters models and hands the ones that qualify to the
 * requester through the main-thread executor. putCached stores only valid entries, and getCached
 * returns an entry only while it still reports valid. An entry that has expired is therefore never
 * returned, but it stays in the LRU until it is evicted.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.adclick.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import app.download.core.StringHelper;

public class AdCacheManager {

    /**
     * Holds at most 10 entries, and adding an eleventh evicts the least recently used one. The
     * field is public and static, so every caller in the process shares it.
     */
    public static final LruCache<String, AdInfo2> cache = new LruCache<>(10);

    /**
     * Returns null when caching is off, when the key is absent, or when the stored entry is no
     * longer valid.
     */
    public static AdInfo2 getCached(String adKey) {
        if (!SdkContext.getSettings().isAdCacheEnabled()) return null;
        AdInfo2 cached = cache.get(adKey);
        if (cached != null && cached.isValid()) {
            return cached;
        }
        return null;
    }

    /**
     * Preloads the ad info in the background for models that qualify for caching.
     */
    public static void prefetch(final AdModel model) {
        if (!SdkContext.getSettings().isAdCacheEnabled()) return;
        if (model == null) return;

        // An empty key stands for a model with no app info, so the single emptiness check below
        // rejects both that case and an empty app key.
        final String adKey;
        if (model.getAppInfo() != null) {
            adKey = model.getAppInfo().getAppKey();
        } else {
            adKey = "";
        }

        if (TextUtils.isEmpty(adKey)) return;
        // Only models with interaction type 4, no target URL, status code 0 and download type 2
        // are prefetched; any other combination returns without scheduling work.
        if (model.getInteractionType() != 4) return;
        if (!TextUtils.isEmpty(model.getTargetUrl())) return;
        if (model.getStatusCode() != 0) return;
        if (AdMaterialUtils.getDownloadType(model) != 2) return;

        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                SdkContext.getRequester().preloadAdInfo(model, adKey);
            }
        });
    }

    /**
     * Rejects empty keys, null info and info that is already invalid, so the cache never gains an
     * entry that getCached would refuse.
     */
    public static void putCached(String adKey, AdInfo2 adInfo) {
        if (!SdkContext.getSettings().isAdCacheEnabled()) return;
        if (TextUtils.isEmpty(adKey) || adInfo == null || !adInfo.isValid()) {
            return;
        }
        cache.put(adKey, adInfo);
    }
}
