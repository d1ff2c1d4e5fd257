/*
 * Decides, for ad configs and cache entries looked up by a string key, whether a stored copy is
 * stale, changed or held back by a request limit. Ad configs with their request limits are read
 * and written through RetryManager, and cache entries with a saved time and max age through
 * LocalCacheStore. The one instance, built in InstanceHolder, holds two concurrent maps.
 * cachedPairs records which limit blocked a key in tryCachedPair, and lastCheckTimes records an
 * entry's age when isExpired last found it fresh. Counter increments and access-time updates are
 * posted as Runnables through ThreadHelper.postToHandler.
 */
package com.bytedance.msdk.core.cache;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;

/**
 * Tracks request counts of ad configs and the timestamps of cached entries.
 */
public class AdCacheManager {
    /**
     * Maps a key to the name and the count, as text, of the limit that blocked it in
     * tryCachedPair. Only tryCachedPair adds to it, and only initMaps clears it.
     */
    public Map<String, Pair<String, String>> cachedPairs;
    /**
     * Maps a key to the entry's age in milliseconds, now minus saved time, from the last isExpired
     * call that found it unexpired. getElapsedTime reads it.
     */
    public Map<String, Long> lastCheckTimes;

    /**
     * Private, so instances come from InstanceHolder, whose static field builds one when that
     * class is first loaded.
     */
    private AdCacheManager() {
        initMaps();
    }

    public static AdCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static AdCacheManager instance = new AdCacheManager();

        public static AdCacheManager getInstance() {
            return instance;
        }
    }

    /**
     * Writes the count of one named limit of the ad through RetryManager. It is used both to reset
     * a limit to 0 and to raise it by one.
     */
    private void saveCounter(BidInfo ad, String name, int count) {
        RetryManager.getInstance().storeRetryCount(ad, name, count);
    }

    private void saveTimestamp(BidInfo ad, String name, long time) {
        RetryManager.getInstance().storeRetryTime(ad, name, time);
    }

    public Pair<String, String> getPair(String key) {
        return cachedPairs.get(key);
    }

    /**
     * Returns whether the cache entry of the key has expired; otherwise records its age.
     */
    public boolean isExpired(String key) {
        // A missing entry, one lacking a value or max age, or one whose saved time is 0 counts as
        // expired.
        CacheEntry cached = getCacheItem(key);
        if (cached == null || !cached.isValid() || !cached.hasSavedTime()) {
            return true;
        }

        long now = (new Date()).getTime();
        long saved = cached.getSavedTime();
        // Example: saved time 1,000,000 and max age 60,000 give an expiration of 1,060,000. A
        // check at exactly 1,060,000 is still fresh, since only a later time exceeds it.
        long expiration = cached.getSavedTime() + cached.getMaxAge();

        Logger2.logVerbose(
                StringHelper.getString(""),
                new StringBuilder(StringHelper.getString(""))
                        .append(TimeUtils.formatTime(now))
                        .append(StringHelper.getString(""))
                        .append(TimeUtils.formatTime(saved))
                        .append(StringHelper.getString(""))
                        .append(cached.getMaxAge())
                        .append(StringHelper.getString(""))
                        .append(TimeUtils.formatTime(expiration))
                        .toString());
        if (now > expiration) {
            return true;
        }

        // Only fresh entries record their age. With the example above, a check at 1,030,000 stores
        // 30,000 for getElapsedTime.
        lastCheckTimes.put(key, now - saved);
        return false;
    }

    public void removeCache(String key) {
        LocalCacheStore.getInstance().removeByKey(key);
    }

    public long getElapsedTime(String key) {
        Long val = lastCheckTimes.get(key);
        if (null == val) {
            // -2 marks a key that isExpired has never found fresh since the maps were created.
            return -2L;
        }

        return val;
    }

    public void setCacheTime(String key, long time) {
        LocalCacheStore.getInstance().updateTimestamp(key, time);
    }

    /**
     * Returns whether the given ad config differs from the stored one.
     */
    public boolean shouldUpdateAd(BidInfo latest) {
        // A null argument means no update. A missing cached record means update. An empty new
        // config deletes the cached record and means no update. Equal configs mean no update, and
        // any other difference means update.
        if (null == latest) {
            return false;
        }
        BidInfo cachedAd = findAdConfig(latest.getKey());
        if (null == cachedAd) {
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            // cached version is not here so we refresh
            return true;
        }
        if (TextUtils.isEmpty(latest.getConfig())) {
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            // The record is removed under the cached copy's key, so a later findAdConfig for that
            // key finds nothing unless it is saved again.
            removeAdConfig(cachedAd.getKey());
            return false;
        }
        if (TextUtils.equals(cachedAd.getConfig(), latest.getConfig())) {
            // nothing new in the config, let's keep locally cached copy
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString(""))
                            .append(cachedAd.getConfig())
                            .append(StringHelper.getString(""))
                            .toString());
            return false;
        }

        Logger2.logVerbose(
                StringHelper.getString(""),
                new StringBuilder(StringHelper.getString(""))
                        .append(cachedAd.getConfig())
                        .append(StringHelper.getString(""))
                        .append(latest.getConfig())
                        .toString());
        // Unlike shouldUpdateCache, a changed config leaves the old record stored.
        return true;
    }

    /**
     * Follows the same steps as shouldUpdateAd for cache entries compared by value. A changed
     * value also removes the stored entry under latest's cache key before returning true.
     */
    public boolean shouldUpdateCache(CacheEntry latest) {
        if (null == latest) {
            return false;
        }
        CacheEntry cachedEntry = getCacheItem(latest.getKey());
        if (null == cachedEntry) {
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            // cached version is not here so we refresh
            return true;
        }
        if (TextUtils.isEmpty(latest.getValue())) {
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            // An empty incoming value deletes the stored entry and still reports no update.
            removeCache(latest.getCacheKey());
            return false;
        }
        if (TextUtils.equals(cachedEntry.getValue(), latest.getValue())) {
            // nothing new in the config, let's keep locally cached copy
            Logger2.logVerbose(
                    StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString(""))
                            .append(cachedEntry.getValue())
                            .append(StringHelper.getString(""))
                            .toString());
            return false;
        }

        Logger2.logVerbose(
                StringHelper.getString(""),
                new StringBuilder(StringHelper.getString(""))
                        .append(cachedEntry.getValue())
                        .append(StringHelper.getString(""))
                        .append(latest.getValue())
                        .toString());
        Logger2.logVerbose(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(latest.getCacheKey()).toString());
        removeCache(latest.getCacheKey());
        return true;
    }

    /**
     * Returns true when a request may go ahead: when there is no record or an invalid one, or when
     * every limit is either below its maximum or past its window. The first limit that is still in
     * its window and at or above its maximum ends the loop. It stores its name and count in
     * cachedPairs and makes the result false.
     */
    public boolean tryCachedPair(String key) {
        boolean shouldFetch = true;
        BidInfo ad = findAdConfig(key);
        if (null != ad) {
            if (!ad.isValid()) {
                return shouldFetch;
            }

            for (RequestLimit entry : ad.getLimits()) {
                Date now = new Date();
                Logger2.logVerbose(
                        StringHelper.getString(""),
                        new StringBuilder(StringHelper.getString(""))
                                .append(now.getTime())
                                .append(StringHelper.getString(""))
                                .append(entry.getExpireTime())
                                .toString());
                // Inside the window an equal count blocks. With a maximum of 3, counts 0, 1 and 2
                // pass and 3 blocks.
                if (now.getTime() <= entry.getExpireTime()) {
                    // still inside the limit window
                    if (entry.getRequestCount() < entry.getMaxRequests()) {
                        Logger2.logVerbose(
                                StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString(""))
                                        .append(entry.getName())
                                        .append(StringHelper.getString(""))
                                        .append(entry.getRequestCount())
                                        .toString());
                    } else {
                        Logger2.logVerbose(
                                StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString(""))
                                        .append(entry.getName())
                                        .append(StringHelper.getString(""))
                                        .append(entry.getRequestCount())
                                        .toString());
                        // The count is stored as decimal text; for example, 5 becomes "5".
                        cachedPairs.put(key, new Pair<>(entry.getName(), entry.getRequestCount() + ""));
                        shouldFetch = false;
                        // Limits after the blocking one are neither checked nor reset in this
                        // call.
                        break;
                    }
                } else {
                    // A passed window resets the counter to 0 and stores a new expiry computed
                    // from the reset interval. The loop then goes on to the next limit.
                    saveCounter(ad, entry.getName(), 0);
                    saveTimestamp(ad, entry.getName(), TimeHelper.computeResetTime(entry.getResetInterval()));
                    Logger2.logVerbose(
                            StringHelper.getString(""),
                            new StringBuilder(StringHelper.getString(""))
                                    .append(entry.getName())
                                    .toString());
                }
            }
        }

        return shouldFetch;
    }

    /**
     * Adds one to each limit whose count is below its maximum, so counts stop at the maximum.
     * Limits with expired windows are still counted here; only tryCachedPair resets them.
     */
    public void asyncRetryIncrement(final String key) {
        ThreadHelper.postToHandler(
                new Runnable() {
                    @Override
                    public void run() {
                        Logger2.logVerbose(
                                StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString(""))
                                        .append(key)
                                        .toString());
                        BidInfo ad = findAdConfig(key);
                        if (null == ad) {
                            return;
                        }
                        if (!ad.isValid()) {
                            return;
                        }

                        for (RequestLimit entry : ad.getLimits()) {
                            if (entry.getRequestCount() < entry.getMaxRequests()) {
                                saveCounter(ad, entry.getName(), entry.getRequestCount() + 1);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces both maps with empty ConcurrentHashMaps, dropping all recorded pairs and ages. It
     * is public, so calling it again later clears that state.
     */
    public void initMaps() {
        this.cachedPairs = new ConcurrentHashMap<>();
        this.lastCheckTimes = new ConcurrentHashMap<>();
    }

    public void saveAdConfig(BidInfo ad) {
        RetryManager.getInstance().updateRecord(ad);
    }

    public void saveCacheItem(CacheEntry item) {
        LocalCacheStore.getInstance().put(item);
    }

    /**
     * Writes the current time through setCacheTime, but only when the key has an entry that is
     * present and valid.
     */
    public void markAccessed(final String key) {
        ThreadHelper.postToHandler(
                new Runnable() {

                    @Override
                    public void run() {
                        Logger2.logVerbose(
                                StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString("")).append(key).toString());
                        // record time locally if this key has a valid cache entry
                        CacheEntry item = getCacheItem(key);
                        if (null == item || !item.isValid()) {
                            return;
                        }

                        Date now = new Date();
                        Logger2.logVerbose(
                                StringHelper.getString(""),
                                new StringBuilder(StringHelper.getString(""))
                                        .append(TimeUtils.formatTime(now.getTime()))
                                        .toString());
                        setCacheTime(key, now.getTime());
                    }
                });
    }

    /**
     * 查找广告配置
     */
    public BidInfo findAdConfig(String key) {
        return RetryManager.getInstance().findRecord(key);
    }

    public void removeAdConfig(String key) {
        RetryManager.getInstance().removeRecord(key);
    }

    /**
     * 查找缓存广告配置
     */
    public CacheEntry getCacheItem(String key) {
        return LocalCacheStore.getInstance().query(key);
    }
}
