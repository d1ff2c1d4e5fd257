/*
 * Keeps a concurrent map from string keys to weak references of ad holder objects, so a cached ad
 * record can be checked against a holder that is still alive. add and remove build the key from an
 * AdTemplate with buildTemplateKey, while contains builds it from a CacheRecord with
 * buildRecordKey. Both builders join a position id and an ad id, so a lookup only matches when the
 * two produce the same string for the same ad. One shared instance is handed out by getInstance.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 以弱引用保存广告实例的map, 用作缓存广告内容的过滤
 */
public class CacheFilter {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile CacheFilter instance;

    /**
     * Weak values let a holder be garbage collected; its entry then stays in the map with a
     * cleared reference until remove is called with the same key.
     */
    public ConcurrentHashMap<String, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();

    /**
     * 过滤掉缓存已经存在的广告
     */
    public final boolean contains(CacheRecord item) {
        final String key = buildRecordKey(item);
        final String tag = StringHelper.getString("");
        UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), key, tag);

        // A key whose reference has been cleared counts as not contained, and the stale entry is
        // left in place.
        if (weakCache.containsKey(key)) {
            WeakReference<Object> reference = weakCache.get(key);
            final boolean canBeUsed = reference != null && reference.get() != null;
            if (canBeUsed)
                com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(reference.get()).toString());
            return canBeUsed;
        }
        return false;
    }

    /**
     * 添加广告模版到缓存
     */
    public final void add(Object item) {
        // Objects that are not AdHolder instances are ignored without any signal to the caller.
        if (item instanceof com.kwad.components.core.internal.api.AdHolder) {
            final String key = buildTemplateKey(((com.kwad.components.core.internal.api.AdHolder) item).getAdTemplate());
            // A second holder for the same position and ad id replaces the first one.
            weakCache.put(key, new WeakReference<>(item));
        }
    }

    /**
     * remove template from cache filter.
     */
    public final void remove(AdTemplate template) {
        final String key = buildTemplateKey(template);
        weakCache.remove(key);
    }

    /**
     * build map key of an ad template.
     */
    public static String buildTemplateKey(AdTemplate template) {
        final long posId = com.kwad.sdk.core.response.storage.AdInfoHelper.getPosId(template);
        final long devId = com.kwad.sdk.core.response.storage.AdInfoHelper.getAdId(template);
        // The key is the position id followed by the ad id, in the format buildRecordKey has to
        // reproduce for contains to find it.
        return UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder().append(posId), devId);
    }

    /**
     * build map key with posId and adId.
     */
    public static String buildRecordKey(CacheRecord record) {
        final String posId = record.getPosId();
        final String adId = record.getAdId();
        // Uses the record's id strings, which must render the same as the template's numeric ids
        // for keys to collide.
        return UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(posId), adId);
    }


    /**
     * 单例模式管理
     */
    @NonNull
    public static CacheFilter getInstance() {
        // The second null check inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (CacheFilter.class) {
                if (instance == null) {
                    instance = new CacheFilter();
                }
            }
        }
        return instance;
    }
}
