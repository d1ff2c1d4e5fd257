/*
 * Saves a splash ad in key-value stores so that a later launch can show it without waiting for the
 * network. presentAd records the expiry time, save time and a validity flag under the ad's type
 * code, then a background CacheTask writes the response JSON and the ad id. fetchSplashAd checks
 * the flag and the time window, parses the saved JSON back into an AdResponse and hands it to the
 * callback. loadSplashAd compares an incoming ad id with the saved one, and on a match marks the
 * work handled and deletes the saved entries.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.AdResponseParser;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashAdHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.callback.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.ConfigStore;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.SplashAdEntry;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class SplashCacheLoader extends SplashAdBase {

    /**
     * A single reused task; each new entry is swapped in before the task is submitted again.
     */
    public CacheTask cacheTask;

    /**
     * Opened in the constructor; holds the saved response JSON and ad ids.
     */
    public KeyValueStore adStorage;

    /**
     * Opened lazily by getOrCreateStorage; holds the expiry time, save time and validity flag.
     */
    public volatile KeyValueStore storage;

    public SplashCacheLoader() {
        this.storage = null;
        this.adStorage = CacheFactory.getStore(StringHelper.getString(""));
    }

    /**
     * A null model is ignored. With persist, the model's id is written before the handled check,
     * so it is recorded even after a match. The saved id is read from a key suffixed by the ad's
     * type code. When it equals this model's id, handled is set so later calls stop early, the
     * slot's saved entries are removed and onCacheMatched fires.
     */
    @Override
    public void loadSplashAd(SplashLoadCallback<SplashRequest, SplashResult> callback,
            AdModel adModel, AdSlotInfo adSlot, boolean persist) {
        if (adModel == null) {
            return;
        }
        if (persist) {
            this.adStorage.putString(StringHelper.getString(""), adModel.getUniqueId());
        }
        if (handled.get()) {
            return;
        }
        String savedId = this.adStorage.getString(
                StringHelper.getString("") + AppEnvUtils.getAdTypeCode(adModel), "");
        if (!TextUtils.isEmpty(savedId) && savedId.equals(adModel.getUniqueId())) {
            handled.set(true);
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString("") + savedId);
            if (adSlot != null) {
                saveShowRecord(adSlot.getSlotId());
            } else {
                saveShowRecord((String) null);
            }
            if (callback != null) {
                callback.onCacheMatched();
            }
        }
    }

    /**
     * Returns without any callback when codeId is empty or no callback is given. An invalid or
     * expired cache fills the result and calls onError. Otherwise onLoaded always runs: with null
     * if the ad state is 3, and with whatever was built so far if loading throws, since any
     * Throwable is swallowed.
     */
    @Override
    public void fetchSplashAd(SplashResult result, String codeId, SplashAdCallback splashAdCallback) {
        if (!TextUtils.isEmpty(codeId) && splashAdCallback != null) {
            if (!checkCacheValid(result, codeId)) {
                splashAdCallback.onError();
                return;
            }

            // Load cached ad data
            AdResponse savedModel = null;
            SplashAdData splashAdData = null;
            try {
                savedModel = loadCachedAd(codeId);
                splashAdData = new SplashAdData(savedModel, true);

                AdModel ad = null;
                if (savedModel != null && savedModel.getAds() != null && !savedModel.getAds().isEmpty()) {
                    ad = savedModel.getAds().get(0);
                }
                if (ad != null) {
                    splashAdData.setAd(ad);
                }

                // State 3 from EventReporter discards the loaded ad, so the callback receives
                // null.
                boolean isExpired = EventReporter.getInstance().getAdState(ad) == 3;
                if (isExpired) {
                    splashAdData.setAd(null);
                    splashAdData = null;
                }
            } catch (Throwable e) {
            }
            splashAdCallback.onLoaded(splashAdData);

            // Unless the config flag is on, this code id's saved entries are deleted after
            // delivery, so a later fetch does not find them.
            if (!ConfigStore.getInstance().isFlagEnabled()) {
                saveShowRecord(codeId);
            }
        }
    }

    /**
     * Skips a null entry or a non-positive type code. Timing and the validity flag are written at
     * once, while the response payload is written later on the task executor.
     */
    @Override
    public void presentAd(SplashAdEntry entry, AdSlotInfo adSlot, boolean force) {
        if (entry == null) {
            return;
        }
        int adTypeCode = SplashAdHelper.getAdTypeCode(entry);
        if (adTypeCode <= 0) {
            return;
        }
        saveCacheTimes(adTypeCode, entry.getAd().getExpireTime());
        scheduleCacheTask(entry);
    }

    @Override
    public void onSplashEvent(String event, String extra, boolean flag, boolean secondFlag, Object data) {
    }


    /**
     * Clears two whole stores; any failure is swallowed.
     */
    @Override
    public void release() {
        try {
            CacheFactory.getStore(StringHelper.getString("")).clear();
            CacheFactory.getStore(StringHelper.getString("")).clear();
        } catch (Throwable e) {
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * Valid only when codeId is non-empty, its validity flag is set and the time window has not
     * passed.
     */
    public boolean hasValidCache(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        KeyValueStore storage = getOrCreateStorage();
        if (!storage.getBoolean(StringHelper.getString("") + codeId, false)) {
            return false;
        }
        return !checkExpired(codeId);
    }

    /**
     * An expired cache also reports a stats event with scene 4, labelled with the code id, whose
     * detail carries the age in hours. For example, saved at 1000 s and checked at 8200 s gives
     * 7200 / 3600 = 2.
     */
    private boolean checkExpired(String codeId) {
        final CacheState state = loadCacheState(codeId);
        if (state.expired) {
            final String label = codeId;
            AdStatsReporter.getInstance().report(new EventTask() {
                @Override
                public EventRequest buildRequest() throws JSONException {
                    CacheState state2 = state;
                    long age = state2.nowTime - state2.startTime;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.putOpt(StringHelper.getString(""), 0);
                    jSONObject.putOpt(StringHelper.getString(""), age / 3600);
                    return ReportParams.create().setScene(4).setLabel(label).setDetail(jSONObject.toString());
                }
            });
        }
        return state.expired;
    }

    // Times are in seconds.
    public static class CacheState {
        public boolean expired;
        public long expireTime;
        public long nowTime;
        public long startTime;

        public CacheState() {
            this.expired = true;
            this.startTime = 0;
            this.expireTime = 0;
            this.nowTime = 0;
        }
    }

    private CacheState loadCacheState(String codeId) {
        CacheState state = new CacheState();
        if (TextUtils.isEmpty(codeId)) {
            return state;
        }
        KeyValueStore storage = getOrCreateStorage();
        long expireAt = storage.getLong(StringHelper.getString("") + codeId, 0L);
        long startAt = storage.getLong(StringHelper.getString("") + codeId, 0L);
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        // The valid window is [startAt, expireAt). With start 100 and expire 200: now 150 is
        // valid, now 200 is expired, and now 50 (a clock set back) is expired. Missing keys read
        // as 0, so any current time counts as expired.
        state.expired = currentTimeSeconds < startAt || currentTimeSeconds >= expireAt;
        state.startTime = startAt;
        state.expireTime = expireAt;
        state.nowTime = currentTimeSeconds;
        return state;
    }

    /**
     * When the cache is invalid, a non-null result gets status 0 and code 1 plus a message; a null
     * result is simply skipped.
     */
    private boolean checkCacheValid(SplashResult splashResult, String codeId) {
        if (!hasValidCache(codeId)) {
            if (splashResult != null) {
                splashResult.setStatusCode(0);
                splashResult.setCode(1);
                splashResult.setMessage(StringHelper.getString(""));
            }
            return false;
        }
        return true;
    }

    private KeyValueStore getOrCreateStorage() {
        if (storage == null) {
            storage = CacheFactory.getStore(StringHelper.getString(""));
        }
        return this.storage;
    }

    /**
     * Returns null for an empty codeId, a missing or empty JSON string, malformed JSON, or a
     * parser result without an AdResponse.
     */
    private AdResponse loadCachedAd(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        String savedJson = this.adStorage.getString(StringHelper.getString("") + codeId, (String) null);
        if (!TextUtils.isEmpty(savedJson)) {
            try {
                AdResponseParser.ParseResult parseResult = AdResponseParser.ParseResult.fromJson(new JSONObject(savedJson));
                if (parseResult != null && parseResult.adResponse != null) {
                    return parseResult.adResponse;
                }
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * Deletes one key from adStorage and two from storage, each suffixed by codeId. An empty or
     * null codeId deletes nothing, so loadSplashAd with a null slot only logs.
     */
    private void saveShowRecord(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        KeyValueStore orCreateStorage = getOrCreateStorage();
        adStorage.remove(StringHelper.getString("") + codeId);
        if (orCreateStorage != null) {
            orCreateStorage.remove(StringHelper.getString("") + codeId);
            orCreateStorage.remove(StringHelper.getString("") + codeId);
        }
        LogManager.errorLog(StringHelper.getString(""), StringHelper.getString("") + codeId);
    }

    /**
     * Stores the expiry time as given, because loadCacheState compares it against seconds. It also
     * stores the current time in seconds and a true validity flag, each keyed by the type code.
     */
    private void saveCacheTimes(int adTypeCode, long expireTime) {
        KeyValueStore orCreateStorage = getOrCreateStorage();
        orCreateStorage.putLong(StringHelper.getString("") + adTypeCode, expireTime);
        orCreateStorage.putLong(StringHelper.getString("") + adTypeCode, System.currentTimeMillis() / 1000);
        orCreateStorage.putBoolean(StringHelper.getString("") + adTypeCode, true);
    }

    private void scheduleCacheTask(SplashAdEntry entry) {
        if (cacheTask == null) {
            cacheTask = new CacheTask(entry);
        } else {
            cacheTask.setAd(entry);
        }
        TaskExecutor.execute(cacheTask, 10);
    }

    public class CacheTask extends NamedTask {

        public SplashAdEntry ad;

        public CacheTask(SplashAdEntry entry) {
            super(StringHelper.getString(""));
            this.ad = entry;
        }

        @Override
        public void run() {
            checkAndRecord();
        }

        /**
         * Does nothing when the type code is not positive, or when the id stored under a fixed key
         * already equals this ad's id. Otherwise it writes the response JSON, skipped if toJson
         * returns null, and then the ad id under keys suffixed by the type code. Any error is
         * swallowed.
         */
        private void checkAndRecord() {
            try {
                int adTypeCode = SplashAdHelper.getAdTypeCode(ad);
                if (adTypeCode <= 0) {
                    return;
                }
                String savedId = adStorage.getString(StringHelper.getString(""), "");
                if (!TextUtils.isEmpty(savedId) && savedId.equals(ad.getAd().getUniqueId())) {
                    LogManager.errorLog(StringHelper.getString(""), StringHelper.getString("") + adTypeCode
                            + StringHelper.getString("") + ad.getAd().getUniqueId());
                    return;
                }
                JSONObject json = ad.getResponse().toJson();
                if (json != null) {
                    adStorage.putString(StringHelper.getString("") + adTypeCode, json.toString());
                }
                adStorage.putString(StringHelper.getString("") + adTypeCode, ad.getAd().getUniqueId());
                LogManager.errorLog(StringHelper.getString(""), StringHelper.getString("") + adTypeCode
                        + StringHelper.getString("") + ad.getAd().getUniqueId());
            } catch (Throwable th) {
            }
        }

        public void setAd(SplashAdEntry entry) {
            this.ad = entry;
        }
    }

    /**
     * Delegates to the settings object and does not touch this class's own stores.
     */
    public static void clearSplashCache() {
        SdkContext.getSettings().clearSplashCache();
    }
}
