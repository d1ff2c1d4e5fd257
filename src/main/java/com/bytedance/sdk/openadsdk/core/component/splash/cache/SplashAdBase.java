/*
 * Keeps a splash ad cached and ready for later display. createInstance picks a concrete cache from
 * configuration bits. requestAd fetches an ad from the network and, when the result is cacheable,
 * passes it to the subclass's presentAd. preloadMaterials then downloads the ad's first image and
 * reports load timing. Three atomic flags tie these paths together: showing stops new requests and
 * repeat shows, and requesting allows at most one request at a time. requestIfEligible stamps a
 * tracking session and then calls requestAd.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ImageLoadHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashAdHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.callback.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.ConfigStore;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ImageInfo;
import com.bytedance.sdk.openadsdk.core.settings2.SplashAdEntry;
import com.bytedance.sdk.openadsdk.core.settings2.SplashState;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.media.ImageSource;
import com.bytedance.sdk.openadsdk.zw.tt;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public abstract class SplashAdBase {

    /**
     * Start times for the latest preload, both set at the top of preloadMaterials. The
     * elapsed-realtime value feeds video load reports, and the wall-clock value gives the
     * image-load duration, which is then reset to 0.
     */
    public long requestStartElapsed;
    public long requestStartTime;
    /**
     * Set to true by showSplashAd and never cleared in this class. Once set, it blocks further
     * shows and requests, and it stops a request callback that arrives late from presenting its
     * ad.
     */
    public AtomicBoolean showing;
    /**
     * Claimed atomically in requestAd. It is released on request error, when the response has no
     * valid ad, and when the image preload finishes either way.
     */
    public AtomicBoolean requesting;
    public AtomicBoolean handled;

    /**
     * Bit 0x10 of the cache-days value chooses the implementation. For example, 18 (0b10010) has
     * the bit set and gives SplashCache, while 2 gives SplashCacheLoader.
     */
    public static SplashAdBase createInstance() {
        int cacheDays = ConfigStore.getInstance().getCacheDays();
        if ((cacheDays & 16) == 16) {
            return new SplashCache();
        }
        return new SplashCacheLoader();
    }

    // Type 2 is controlled by bit 0x2, types 1 and 3 by bit 0x20.
    public static boolean isAdTypeEnabled(int type) {
        int cacheDays = ConfigStore.getInstance().getCacheDays();
        if (type == 2) {
            return (cacheDays & 2) == 2;
        }
        // Any type outside 1, 2 and 3 is reported as disabled, whatever the configuration holds.
        // For example, with cacheDays 34 (0x22), types 1, 2 and 3 are all enabled.
        if (type != 3 && type != 1) {
            return false;
        }
        return (cacheDays & 32) == 32;
    }

    public SplashAdBase() {
        this.requestStartTime = 0L;
        this.requestStartElapsed = 0L;
        this.showing = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
        this.handled = new AtomicBoolean(false);
    }

    public abstract void release();

    public abstract void loadSplashAd(SplashLoadCallback<SplashRequest, SplashResult> callback,
            AdModel adModel, AdSlotInfo adSlot, boolean persist);

    /**
     * Shows a given ad only when its type is enabled, the ad is cache-enabled and nothing is
     * already showing. The preload argument also downloads its first image.
     */
    public void showSplashAd(SplashAdData splashAdData, AdSlotInfo adSlot,
            boolean preload, int type) {
        if (!isAdTypeEnabled(type)) {
            return;
        }
        if (!AdCacheManager.isEnabled(splashAdData.getAd())) {
            return;
        }
        if (showing.get()) {
            return;
        }
        // The flag is set before presentAd so that a second call made during presentation returns
        // early.
        showing.set(true);
        LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
        presentAd(new SplashAdEntry(splashAdData.getResponse(), splashAdData.getAd(), null), adSlot, false);

        if (preload) {
            preloadMaterials(splashAdData.getResponse(), splashAdData.getAd(), adSlot);
        }
        LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
    }

    public abstract void fetchSplashAd(SplashResult splashResult, String codeId, SplashAdCallback splashAdCallback);

    /**
     * Only the first image is fetched, and an ad with no images returns at once. The image load is
     * asynchronous: each callback finishes the preload for the response and then releases the
     * requesting flag.
     */
    public void preloadMaterials(AdResponse response, AdModel ad,
            final AdSlotInfo adSlot) {
        if (ad.getImages() == null || ad.getImages().size() <= 0) {
            return;
        }

        List<ImageInfo> images = ad.getImages();
        ImageInfo image = images.get(0);
        String url = image.getUrl();
        int width = image.getWidth();
        int height = image.getHeight();
        this.requestStartTime = System.currentTimeMillis();
        this.requestStartElapsed = SystemClock.elapsedRealtime();
        SplashState splashState = AdCoreLoader.getInstance().getProvider().getSplashState();
        if (splashState != null) {
            splashState.setActive(false);
        }
        final AdModel loadedAd = ad;
        final AdResponse loadedResponse = response;
        // The video check decides which metric is reported. With video, a load result is reported
        // from the elapsed start (code -7 on failure, 0 on success). Without video, only a success
        // is reported, as a wall-clock duration.
        final boolean hasVideo = VideoPlayInfo.getOrCreateVideoInfo(ad) != null;
        ImageLoadHelper.loadImage(new ImageSource(url, image.getHash()), width, height, new ImageLoadHelper.ImageLoadListener() {

            @Override
            public void onFailure() {
                SplashAdHelper.finishPreload(loadedResponse);
                if (hasVideo) {
                    SplashAdHelper.reportVideoLoad(requestStartElapsed, false,
                            false, loadedAd, -7L, StringHelper.getString(""));
                }
                requesting.set(false);
            }

            @Override
            public void onSuccess(final AdLoadResult loadResult, ImageResponse imageResponse) {
                SplashAdHelper.finishPreload(loadedResponse);
                if (!hasVideo) {
                    EventLogger.reportLongEvent(loadedAd, StringHelper.getString(""),
                            System.currentTimeMillis() - requestStartTime);
                }
                // Cleared after the duration has been reported.
                requestStartTime = 0;
                if (hasVideo) {
                    SplashAdHelper.reportVideoLoad(requestStartElapsed, false,
                            true, loadedAd, 0L, StringHelper.getString(""));
                }
                requesting.set(false);
            }
        }, tt.tt(), 4, null, false);
    }

    public abstract void presentAd(SplashAdEntry entry, AdSlotInfo adSlot, boolean force);

    /**
     * Network request for a fresh splash ad. It does nothing while an ad is showing or another
     * request is in flight, and getAndSet lets exactly one concurrent caller through. On success
     * only the first ad is used. A cacheable ad is presented and its image preloaded unless a show
     * has started meanwhile. A non-cacheable ad is reported with result code -4. A response
     * without a valid ad releases the flag.
     */
    public void requestAd(final AdSlotInfo adSlot, TrackingSession trackingSession) {
        if (showing.get()) {
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        if (requesting.getAndSet(true)) {
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }
        // Slots configured for realtime requests mark the tracking session as version 2 before the
        // load.
        if (SdkContext.getSettings().isRealtimeRequest(adSlot.getSlotId()) && trackingSession != null) {
            trackingSession.version = 2;
        }
        SdkContext.getRequester().loadAd(adSlot, trackingSession, 4,
                new AdRequester.RequestCallback() {
                    @Override
                    public void onSuccess(AdResponse loadResult, AdEvent adEvent) {
                        if (SplashAdHelper.hasValidAd(loadResult)) {
                            AdModel loadedAd = loadResult.getAds().get(0);
                            if (loadedAd.isCacheable()) {
                                if (showing == null || !showing.get()) {
                                    if (AdCacheManager.isEnabled(loadedAd)) {
                                        presentAd(new SplashAdEntry(loadResult, loadedAd, null), adSlot, false);
                                        preloadMaterials(loadResult, loadedAd, adSlot);
                                    }
                                }
                            } else {
                                adEvent.setResultCode(-4);
                                AdEvent.report(adEvent);
                            }
                        } else {
                            requesting.set(false);
                        }
                    }

                    @Override
                    public void onError(int code, String message, AdEvent adEvent) {
                        requesting.set(false);
                        adEvent.setResultCode(code);
                        AdEvent.report(adEvent);
                    }
                });
    }

    public abstract void onSplashEvent(String event, String extra, boolean flag, boolean secondFlag, Object data);

    public abstract void destroy();

    /**
     * Requests only when splash preload is enabled for the slot's parsed type, the slot is
     * non-null and it has no bid payload. A new or copied session gets the current time and the
     * next global sequence number before requestAd is called.
     */
    public void requestIfEligible(AdSlotInfo adSlot, TrackingSession session) {
        if (SdkContext.getSettings().isSplashPreloadEnabled(AppEnvUtils.parseIntOrZero(adSlot))
                && adSlot != null && TextUtils.isEmpty(adSlot.getBidPayload())) {
            LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));
            TrackingSession clone;
            if (session == null) {
                clone = new TrackingSession();
            } else {
                clone = session.copy();
            }
            clone.createTime = System.currentTimeMillis();
            clone.sequence = SdkSettings2.getInstance().nextSequence();
            requestAd(adSlot, clone);
        }
    }

    /**
     * Result of fetchSplashAd. Implementations may pass null to onLoaded when no usable cached ad
     * exists.
     */
    public interface SplashAdCallback {
        void onLoaded(SplashAdData splashAdData);

        void onError();
    }
}
