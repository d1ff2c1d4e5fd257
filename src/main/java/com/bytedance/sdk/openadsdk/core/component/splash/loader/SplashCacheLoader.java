/*
 * Loads a splash ad through a SplashAdBase and then runs the returned ad model through a
 * LoadStrategy before answering the caller. loadAd records the slot and code id, rejects the
 * request when SplashChecker.check returns true, and otherwise calls requestAd, which asks the
 * manager for the ad. A loaded ad is handed to the strategy, whose ready, result or timeout
 * callbacks decide success or failure. On timeout with caching enabled, validateAd sends a network
 * request for the ad and reports timing stats. One SplashResult instance is shared by every path,
 * so its code and message always hold the latest failure written.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.ad.cache.LoadStrategy;
import com.bytedance.sdk.openadsdk.core.ad.cache.LoadStrategyListener;
import com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashChecker;
import com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashDataCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.component.splash.cache.SplashAdBase;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;

import app.download.core.StringHelper;

public class SplashCacheLoader {

    /**
     * Read once in the constructor from the SDK settings; it decides whether a strategy timeout
     * leads to network validation or to immediate success.
     */
    private final boolean cacheEnabled;
    /**
     * Shared by all calls and callbacks: each failure path overwrites code and message on this
     * same object before passing it to onFailure, so a result object kept from an earlier call
     * changes under a later one.
     */
    private final SplashResult result = new SplashResult();
    /**
     * One strategy instance is reused for every load; requestAd resets its start and end times
     * before each start call.
     */
    private final LoadStrategy memoryCache = new LoadStrategy(4);

    /**
     * Written by loadAd and read later by validateAd for stats reporting, so loadAd has to run
     * before any validation.
     */
    private AdSlotInfo adSlot;
    private String codeId;

    private SplashAdBase splashManager;

    /**
     * The given manager is destroyed immediately, before any fetch goes through it, and the cache
     * setting is captured at this point only.
     */
    public SplashCacheLoader(SplashAdBase splashManager) {
        this.splashManager = splashManager;
        this.splashManager.destroy();
        cacheEnabled = SdkContext.getSettings().isSplashCacheEnabled();
    }

    private void requestAd(String codeId, final SplashDataCallback<SplashAdData, SplashResult> callback) {
        final long requestTime = System.currentTimeMillis();
        splashManager.fetchSplashAd(result, codeId, new SplashAdBase.SplashAdCallback() {
            @Override
            public void onLoaded(final SplashAdData splashData) {
                // Logs the milliseconds elapsed since the request was sent.
                LogManager.errorLog(StringHelper.getString(""), StringHelper.getString("") + (System.currentTimeMillis() - requestTime));
                // With a null callback the loaded data is dropped and the strategy never runs.
                if (callback == null) {
                    return;
                }

                // Both a null data object and data without an ad end in failure code 1.
                if (splashData == null || splashData.getAd() == null) {
                    if (splashData == null) {
                        result.setCode(1);
                        result.setMessage(StringHelper.getString(""));
                        callback.onFailure(result);
                        return;
                    }

                    if (splashData.getAd() == null) {
                        result.setCode(1);
                        result.setMessage(StringHelper.getString(""));
                        callback.onFailure(result);
                        return;
                    }
                }

                AdModel adModel = splashData.getAd();
                // The strategy gets the fetch window, e.g. a request sent at 1000 ms and loaded at
                // 1250 ms gives start 1000 and end 1250.
                memoryCache.setStartTime(requestTime);
                memoryCache.setEndTime(System.currentTimeMillis());
                // onReady always succeeds, onResult follows its success flag (failure is code 22),
                // and onTimeout depends on cacheEnabled.
                memoryCache.start(adModel, new LoadStrategyListener() {
                    @Override
                    public void onReady() {
                        callback.onSuccess(splashData);
                    }

                    @Override
                    public void onResult(boolean success, long firstByteTime) {
                        if (success) {
                            callback.onSuccess(splashData);
                        } else {
                            result.setCode(22);
                            result.setMessage(StringHelper.getString(""));
                            callback.onFailure(result);
                        }
                    }

                    @Override
                    public void onTimeout() {
                        // With caching on, a timed-out ad is checked again over the network; with
                        // caching off it is accepted as it is.
                        if (cacheEnabled) {
                            validateAd(splashData, callback);
                        } else {
                            callback.onSuccess(splashData);
                        }
                    }
                });
            }

            @Override
            public void onError() {
                LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
                if (callback == null) {
                    return;
                }
                // No code or message is set here, so the callback sees whatever the shared result
                // last held.
                callback.onFailure(result);
            }
        });
    }

    /**
     * Posts the ad's request URL and body through the SDK requester, reports success, first-byte
     * time, validation duration and total time to AdStatsReporter, then succeeds or fails with
     * code 22 and the first-byte time as duration. A null callback returns before any request.
     */
    private void validateAd(final SplashAdData splashData, final SplashDataCallback<SplashAdData, SplashResult> callback) {
        if (callback == null) {
            return;
        }
        final long validateTime = System.currentTimeMillis();
        AdModel adModel = splashData.getAd();
        SdkContext.getRequester().requestNetwork(adModel.getRequestUrl(), adModel.getRequestBody(), new AdRequester.NetworkCallback() {
            @Override
            public void onResult(boolean success, long firstByteTime, long validationDuration) {
                // Total time is measured from validateTime, e.g. sent at 5000 ms and answered at
                // 5400 ms gives 400.
                long totalDuration = System.currentTimeMillis() - validateTime;
                AdStatsReporter.reportLoadResult(adSlot, success, firstByteTime, validationDuration, totalDuration, 4);
                if (success) {
                    callback.onSuccess(splashData);
                } else {
                    result.setCode(22);
                    result.setMessage(StringHelper.getString(""));
                    result.setDuration(firstByteTime);
                    callback.onFailure(result);
                }
            }
        });
    }

    /**
     * A null request or callback returns silently, so the caller gets no callback at all.
     */
    public void loadAd(SplashRequest param, final SplashDataCallback<SplashAdData, SplashResult> callback) {
        if (param == null || callback == null) {
            return;
        }
        result.setRequesting(true);
        adSlot = param.getAdSlot();
        codeId = param.getCodeId();
        TrackingSession session = param.getTrackingSession();

        // A true result from the checker rejects the request with code 1 before any fetch.
        if (SplashChecker.check(adSlot, session)) {
            result.setCode(1);
            result.setMessage(StringHelper.getString(""));
            callback.onFailure(result);
            return;
        }

        requestAd(codeId, callback);
    }

}
