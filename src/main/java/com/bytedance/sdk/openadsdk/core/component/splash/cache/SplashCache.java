/*
 * Caches splash ad responses in a lazily created CacheStore and tracks which ads have been stored,
 * served or released through static maps shared by every instance. presentAd records an entry and
 * then, off the main thread, encodes the response JSON and puts it in the store under the slot id.
 * fetchSplashAd first drops entries whose holders were garbage-collected, then asks the store for
 * an entry using the slot's listed ad keys, parses it into SplashAdData and hands it to the
 * listener. After a successful fetch it may remove the entry from the store. All map tracking
 * happens only when getState() returns 3; in other modes the store is still written and read.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.AdResponseParser;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.cache3.CacheStore;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.callback.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.ConfigStore;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.SplashAdEntry;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class SplashCache extends SplashAdBase {
    /**
     * Keyed by the buildKey concatenation of two strings; an entry is added by putCacheEntry and
     * removed by removeUrl.
     */
    public static ConcurrentHashMap<String, CacheEntry> cacheEntries = new ConcurrentHashMap<>();
    /**
     * Maps a slot id to the ad keys recorded with type 2 or higher; fetchSplashAd passes this list
     * to the store lookup.
     */
    public static ConcurrentHashMap<String, List<String>> preloadUrls = new ConcurrentHashMap<>();
    /**
     * Receives the phantom references created in addPhantomRef once their holder objects become
     * unreachable.
     */
    public static ReferenceQueue<Object> recycleQueue = new ReferenceQueue<>();
    /**
     * Holds each PhantomReference strongly so it stays reachable until it is enqueued, and links
     * it to the entry to drop; the keys are the reference objects themselves.
     */
    public static Map<Object, CacheEntry> phantomRefs = new ConcurrentHashMap<>();
    /**
     * Created on first use through destroy(); volatile so the double-checked creation there is
     * published to other threads.
     */
    public volatile CacheStore loader; // single volatile loader

    /**
     * Falls back to mode 1 when no cached config exists, so tracking stays off until a config says
     * 3.
     */
    public static int getState(){
        return AdConfigManager.loadCachedConfig() == null ? 1 : AdConfigManager.loadCachedConfig().getSplashCacheMode();
    }

    private void initLoader(){
        // Only the elapsed creation time is logged; every public method calls destroy() first so
        // this runs before the loader is used.
        long start = System.currentTimeMillis();
        loader = new CacheStore(3);
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(System.currentTimeMillis() - start).toString());
    }

    /**
     * Static accessor used by the anonymous Runnables to reach this instance's loader.
     */
    public static CacheStore loadLinkEntity(SplashCache splashCache) {
        return splashCache.loader;
    }

    private List<String> getUrls(String slogan) {
        // May return null when nothing was listed for this slot; callers pass the null on to the
        // store lookup.
        List<String> urls = preloadUrls.get(slogan);
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(urls == null ? 0 : urls.size()).toString());
        return urls;
    }

    // Keeps the entry until the holder object is garbage-collected; cleanupReferences() then removes it.
    private void addPhantomRef(Object adData, String url, String slogan) {
        try {
            // The key is built as url then slogan; onSplashEvent passes the slot id as url, so
            // this matches entries stored under buildKey(slotId, adKey).
            CacheEntry cacheEntry = cacheEntries.get(buildKey(url, slogan));
            // Nothing is tracked when the entry is already gone or there is no holder to watch.
            if (cacheEntry == null || adData == null) return;
            PhantomReference<Object> phantomReference = new PhantomReference<>(adData, recycleQueue);
            LogManager.errorLog(StringHelper.getString(""), cacheEntry.id + StringHelper.getString("") + cacheEntry.value + StringHelper.getString(""));
            phantomRefs.put(phantomReference, cacheEntry);
        } catch (Exception ignored) {
        }
    }

    private void runAsync(Runnable task) {
        // Off the main thread the task runs inline and blocks the caller; on the main thread it is
        // handed to the thread pool.
        if (MainThreadExecutor.isMainThread()) {
            TaskExecutor.execute(new NamedTask("") {
                @Override
                public void run() {
                    task.run();
                }
            });
        } else {
            task.run();
        }
    }



    private void removeUrl(String id, String slogan) {
        // The map entry goes even when the slot has no URL list; the list step then returns early.
        cacheEntries.remove(buildKey(id, slogan));
        List<String> urls = preloadUrls.get(id);
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(urls == null ? 0 : urls.size()).toString());
        if (urls == null) return;
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(slogan).toString());
        urls.remove(slogan);
        preloadUrls.put(id, urls);
    }

    private void putCacheEntry(String key, String id, String url, int type) {
        // Mode is re-read on each call, so a config change takes effect at the next store or
        // fetch.
        int cfgType = getState();
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(id).append(StringHelper.getString("")).append(type).append(StringHelper.getString("")).append(cfgType).toString());
        if (cfgType != 3) return;

        cacheEntries.put(key, new CacheEntry(url, type, id));
        // Type 1 (a non-preload presentAd) is recorded only in the entry map; types 2 and 3 are
        // also listed under the slot id.
        if (type <= 1) {
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        List<String> urls = preloadUrls.get(id);
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(urls == null ? 0 : urls.size()).toString());
        if (urls == null) {
            // A copy-on-write list lets fetchSplashAd read it while other threads append or
            // remove.
            urls = new CopyOnWriteArrayList<>();
            urls.add(url);
        } else {
            // Duplicates are skipped; the list is already in the map, so returning early loses
            // nothing.
            if (urls.contains(url)) return;
            urls.add(url);
        }
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(urls.size()).toString());
        preloadUrls.put(id, urls);
    }
    private String buildKey( String url, String slogan){
        return UiStringHelper.concatStrings(url, slogan);
    }
    // Drops the entries whose holder objects have been garbage-collected.
    private void cleanupReferences() {
        int cfgType = getState();
        if (cfgType != 3) return;
        try {
            // Drains every reference enqueued so far; an exception stops the drain and the rest
            // wait for the next call.
            for (Reference<?> collected; (collected = recycleQueue.poll()) != null; ) {
                CacheEntry collectedEntry = phantomRefs.get(collected);
                // The entry's id and value are passed as the slot id and ad key, removing both the
                // entry and its listing.
                if (collectedEntry != null) removeUrl(collectedEntry.id, collectedEntry.value);
                phantomRefs.remove(collected);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void release() {
        // destroy() creates the loader when it is missing, so trimming always has a store to act
        // on.
        if(loader == null) {
            destroy();
        }
        if(loader != null)
            loader.trimCache();
    }

    @Override
    public void loadSplashAd(SplashLoadCallback<SplashRequest, SplashResult> splashAdLoadListener
            , AdModel ad, AdSlotInfo adIdModel, boolean isPreload) {
        // Null inputs return without calling the listener.
        if (ad == null || adIdModel == null) return;
        if(loader == null) {
            destroy();
        }
        try {
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
            String id = adIdModel.getSlotId(), url = ad.getAdId();
            final String key = buildKey(id, url);
            // The base-class flag lets only the first call through; later calls return without
            // onComplete.
            if (handled.get()) {
                LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            handled.set(true);
            // Type 3 lists the ad key under the slot id, then the stored copy is removed from the
            // store asynchronously.
            putCacheEntry(key, id, url, 3);
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        long s = System.currentTimeMillis();
                        loadLinkEntity(SplashCache.this).removeById(id, ad.getAdId());
                        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(id).append(StringHelper.getString("")).append(System.currentTimeMillis() - s).toString());
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }

        // Reached even when the steps above threw, since their exceptions are swallowed.
        if (splashAdLoadListener != null)
            splashAdLoadListener.onComplete();

    }

    @Override
    public void fetchSplashAd(SplashResult splashResult, final String slogan, SplashAdCallback listener) {
        // Returns silently, with no listener call, when slot or listener is missing.
        if (slogan == null || listener == null) return;
        if(loader == null) {
            destroy();
        }
        Object copy = null;
        try {
            long s = System.currentTimeMillis();
            // Collected holders are cleared first so their keys no longer appear in the URL list
            // used for the lookup.
            cleanupReferences();
            List<String> urls = getUrls(slogan);
            LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(slogan).append(StringHelper.getString("")).append(urls == null ? 0 : urls.size()).toString());
            copy = loader.getEntry(slogan, urls);
            LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(System.currentTimeMillis() - s).toString());
            // An empty store reports status 0, code 1 through splashResult and calls onError; the
            // return skips the later store removal.
            if (copy == null) {
                LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
                if (splashResult != null) {
                    splashResult.setStatusCode(0);
                    splashResult.setCode(1);
                    splashResult.setMessage(StringHelper.getString(""));
                }

                listener.onError();
                return;
            }
            CacheStore.Result lastEntry = (CacheStore.Result) copy;
            String url = lastEntry.adKey;
            final String key = buildKey(slogan, url);
            LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(key).toString());
            CacheEntry cacheEntry = cacheEntries.get(key);
            // An existing entry whose count is above 1 is refused with the same error result as an
            // empty store.
            if (cacheEntry != null && cacheEntry.count > 1) {
                LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
                if (splashResult != null) {
                    splashResult.setStatusCode(0);
                    splashResult.setCode(1);
                    splashResult.setMessage(StringHelper.getString(""));
                }
                listener.onError();
                return;
            }

            // Records the served ad as type 2, adding its key to the slot's list if absent.
            putCacheEntry(key, slogan, url, 2);
            String body = EncodeUtils.decode(lastEntry.data);
            AdResponse gd = AdResponseParser.ParseResult.fromJson(new JSONObject(body)).adResponse;
            SplashAdData result = new SplashAdData(gd, true);
            AdModel ad;
            // Only the first ad of the parsed response is used; with no ads the result is
            // delivered without one.
            if (gd == null || gd.getAds() == null || gd.getAds().isEmpty()) {
                ad = null;
            } else {
                ad = (AdModel) gd.getAds().get(0);
            }
            if (ad != null) result.setAd(ad);

            LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(slogan).append(StringHelper.getString("")).append(url).toString());
            int displayState = EventReporter.getInstance().getAdState(ad);
            // Ad state 3 from the event reporter makes the listener receive null instead of data.
            if (displayState == 3) {
                result.setAd(null);
                result = null;
            }

            listener.onLoaded(result);
        } catch (Throwable ignored) {
        }
        boolean flagEnabled = ConfigStore.getInstance().isFlagEnabled();
        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(flagEnabled).toString());
        // With the flag off, the served entry is removed from the store after delivery; this runs
        // only on the success path or after a swallowed exception.
        if (!flagEnabled) {
            final Object entryRef = copy;
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        long t = System.currentTimeMillis();
                        loadLinkEntity(SplashCache.this).removeById(slogan, ((CacheStore.Result) entryRef).adKey);
                        LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(slogan).append(StringHelper.getString("")).append(((CacheStore.Result) entryRef).adKey).append(StringHelper.getString("")).append(System.currentTimeMillis() - t).toString());
                    } catch (Exception ignored) {

                    }
                }
            });
        }
    }

    @Override
    public void presentAd(SplashAdEntry response, AdSlotInfo adIdModel, boolean isPreload) {
        // Requires a slot, a response and an ad; anything missing is ignored.
        if (adIdModel == null || response == null || response.getAd() == null) return;
        if(loader == null) {
            destroy();
        }

        try {
            String id = adIdModel.getSlotId();
            LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(id).append(StringHelper.getString("")).append(isPreload).toString());
            final AdModel ad = response.getAd();
            final String url = ad.getAdId();
            final String key = buildKey(id, url);
            // An ad already tracked for this slot is not stored again; in modes other than 3
            // nothing is tracked, so no duplicate check applies.
            if (cacheEntries.containsKey(key)) return;
            LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(id).append(StringHelper.getString("")).append(url).toString());
            // Preloaded ads are recorded as type 2 and listed for fetch; others are type 1 and
            // only recorded.
            putCacheEntry(key, id, url, isPreload ? 2 : 1);

            runAsync(new Runnable() {
                @Override
                public void run() {
                    long s = System.currentTimeMillis();
                    long order = AppEnvUtils.getAdPlayOrder(ad);
                    String value = EncodeUtils.encode(response.getResponse().toJson().toString());
                    // The expire time is scaled by 1000, e.g. 1800 becomes 1800000, and the ad id
                    // becomes the entry's adKey for later lookup and removal.
                    CacheStore.Result entry = new CacheStore.Result(value, ad.getCreateTime(), 1000L * ad.getExpireTime(), ad.getAdId());
                    // The play order from AppEnvUtils is passed alongside the entry under the slot
                    // id.
                    loadLinkEntity(SplashCache.this).put(id, entry, false, order);
                    LogManager.errorLog(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(id).append(StringHelper.getString("")).append(System.currentTimeMillis() - s).toString());
                }
            });
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onSplashEvent(String slotId, final String key, boolean keepUntilCollected, boolean removeNow, Object holder) {
        if (getState() == 3) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(slotId)) {
                // Only keepUntilCollected without removeNow defers removal to garbage collection
                // of holder; every other combination removes the entry now.
                if (!removeNow && keepUntilCollected) {
                    addPhantomRef(holder, slotId, key);
                } else {
                    removeUrl(slotId, key);
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Despite its name this creates the loader; the second null check under the lock stops two
        // threads from both creating one.
        if(loader == null) {
            synchronized (this){
                if(loader == null) initLoader();
            }
        }
    }
}
