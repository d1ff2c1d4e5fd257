/*
 * Turns ad responses for reward slots into load, cache and show callbacks. requestAd checks the
 * response, lets handleCachedReward stop it, rejects invalid or frequency-passing ads with -4,
 * then either records an auto-preload or returns the callback from createAdCallback. That
 * callback's onAdLoaded tells the listeners, logs an event, and calls handleRewardResult, which
 * fetches images, templates and video before onVideoCached fires. requestRewardAd runs the same
 * checks for cache-enabled slots through the shared requester but returns no callback. The
 * adCallback field is the one state shared by all paths, and every use of it checks for null
 * first.
 */
package com.bytedance.sdk.openadsdk.core.reward.bid;

import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.listener.PreloadListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.bridge.mediation.AdLoadTypeConverter;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdSession;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.PreloadUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.preload.cache.CacheManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback;
import com.bytedance.sdk.openadsdk.core.request.RequestConfig;
import com.bytedance.sdk.openadsdk.core.reward.RewardValidator;
import com.bytedance.sdk.openadsdk.core.cache3.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.reward.callback.LoadCallbacks;
import com.bytedance.sdk.openadsdk.core.reward.callback.LoadListener;
import com.bytedance.sdk.openadsdk.core.reward.callback.RewardShowCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdFeatureUtils;
import com.bytedance.sdk.openadsdk.core.settings2.ImageInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig2;
import com.bytedance.sdk.openadsdk.core.settings2.FrequencyConfig3;
import com.bytedance.sdk.openadsdk.core.settings2.NativeConfig;
import com.bytedance.sdk.openadsdk.core.settings2.PlayConfig;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.StatsEvent.StatsEventBuilder;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPluginLoader;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;
import com.bytedance.sdk.openadsdk.network.ImageLoader2;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Serves as the RewardLoader for reward ads and returns RewardShowCallback objects that the caller
 * drives through load, cache and notify events.
 */
public class RewardAdLoader implements RewardLoader {

    /**
     * May be null; each path that forwards preload, load or cache events reads its listener only
     * after a null check.
     */
    public LoadCallbacks adCallback;

    public RewardAdLoader(LoadCallbacks adCallback) {
        this.adCallback = adCallback;
    }

    // Attaches the remaining ads to the first one as a JSON array.
    private void packExtraItems(AdResponse adResponse) {
        // Callers pass only responses already checked to be non-empty, so this guard handles the
        // single-ad case, where there is nothing to attach.
        if (adResponse.getAds().size() <= 1) {
            return;
        }
        // The sublist is a view that skips the first ad, which receives the attachment.
        List<AdModel> extraList = adResponse.getAds().subList(1, adResponse.getAds().size());
        JSONArray jsonArray = new JSONArray();
        for (AdModel ad : extraList) {
            FrequencyConfig3 freq = ad.getFrequencyControl();
            if (freq != null) {
                // The frequency control of each extra ad is switched on before its raw data is
                // added to the array.
                freq.setEnabled(true);
            }
            jsonArray.put(ad.getRawData());
        }
        // With three ads, the array holds the raw data of ads two and three as one string, stored
        // on ad one.
        if (jsonArray.length() > 0) {
            adResponse.getAds().get(0).setExtraAds(jsonArray.toString());
        }
    }

    private void preloadRewardVideo(AdSlotInfo adModel, AdModel ad, RewardShowCallback adListener) {
        // Without video info there is nothing to preload, and the listener gets no onVideoCached
        // from here.
        if (VideoPlayInfo.getOrCreateVideoInfo(ad) == null) {
            return;
        }
        // The config carries the ad and the slot as extras so preload listeners can reach both.
        VideoConfig vc = VideoPlayInfo.createVideoModel(1, ad);
        vc.putExtra(StringHelper.getString(""), ad);
        vc.putExtra(StringHelper.getString(""), adModel);
        VideoPluginLoader.preload(vc, new PreloadListener() {
            @Override
            public void onError(VideoConfig videoModel, int errorCode, String errorMsg) {
                LogUtils.d(StringHelper.getString(""),
                        StringHelper.getString(""));
                // A failed preload still counts as cached when the ad is preloadable, so playback
                // can fall back to streaming; otherwise the listener is not told.
                if (!VideoPlayInfo.isPreloadable(ad)) {
                    LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
                    return;
                }
                if (adListener != null) {
                    adListener.onVideoCached();
                }
            }

            @Override
            public void onSuccess(VideoConfig videoModel, int progressPercent) {
                LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
                if (adListener != null) {
                    adListener.onVideoCached();
                }
            }
        });
    }

    /**
     * Stamps the code and message on the event, adds the ad type, settings config version and slot
     * id as extras, and reports it. A JSON failure only drops extras, so the report is still sent;
     * logData must not be null.
     */
    private void sendErrorResponse(String slotId, int errorCode, String message, AdEvent logData) {
        logData.setResultCode(errorCode);
        logData.setLabel(message);
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringHelper.getString(""),
                    PreloadUtils.getAdTypeValue(isPreloadEnabled()));
            extraInfo.put(StringHelper.getString(""),
                    SdkSettings2.getInstance().getConfigVersion());
            extraInfo.put(StringHelper.getString(""), slotId);
        } catch (Exception ignored) {
        }
        logData.setExtra(extraInfo);
        AdEvent.report(logData);
    }

    /**
     * Starts loading the ad's image with a request tagged by the slot id. An ad with no image or
     * an empty URL is a no-op, and any Throwable is swallowed so resource preparation goes on.
     */
    private void reportPlayEvent(String admTag, AdModel ad) {
        try {
            ImageInfo image = ad.getImage();
            if (image == null || TextUtils.isEmpty(image.getUrl())) {
                return;
            }
            RequestConfig config = new RequestConfig(true);
            config.setTag(admTag);
            config.setType(8);
            config.setLogExtra(ad.getLogExtra());
            config.setRequestTag(ad.getRequestTag());
            config.setSubtitle(AppEnvUtils.getAdSubtitle(ad));
            ImageLoader2.from(image).load(config);
        } catch (Throwable th) {
        }
    }

    /**
     * A true result tells the caller to stop handling the response without calling its listener;
     * false lets normal validation go on. With caching off for the slot, a null ad, or no valid
     * cached ad, the result is false.
     */
    private boolean handleCachedReward(String slotId, AdModel ad) {
        if (!SdkContext.getSettings().isCacheEnabled(slotId)) {
            return false;
        }
        if (ad == null) {
            return false;
        }
        // isPreloadEnabled always returns true, so targetType is 7 and the cache manager is asked
        // for the preload variant.
        int targetType = isPreloadEnabled() ? 7 : 8;

        com.bytedance.sdk.openadsdk.core.settings2.AdModel cachedAd =
                CacheManager.getInstance().getValidAd(isPreloadEnabled(), slotId);
        if (cachedAd == null) {
            return false;
        }
        // The cached ad has expired: drop it.
        if (cachedAd.getCacheTime() + cachedAd.getCacheDuration() < System.currentTimeMillis()) {
            // The expired entry is removed from the cache for the same type used in the lookup,
            // and the new response is dropped too.
            AdCacheManager.forType(targetType).remove(slotId);
            return true;
        }
        String startTime = cachedAd.getMaterialKey();
        String requestTime = ad.getMaterialKey();
        // Equal material keys mean the cached ad holds the same creative, so the check is skipped.
        // Different keys send the new ad through checkAd, and any result other than 200 stops the
        // caller.
        if (!TextUtils.equals(startTime, requestTime)) {
            int requested = AdJsonParser.checkAd(ad, isPreloadEnabled() ? 7 : 8);
            if (requested != 200) {
                return true;
            }
        }
        // Merge the new ad's ext query into the cached ad.
        String extQuery = ad.getExtQuery();
        try {
            // A null or non-JSON ext query throws here; the error is logged and false is returned,
            // leaving the cached ad unchanged.
            JSONObject extObject = new JSONObject(extQuery);
            Iterator<String> it = extObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                extObject.get(key);
                Object newValue = extObject.get(key);
                // Keys from the new ad overwrite matching keys in the cached ad. Cached keys that
                // are absent from the new ad are kept.
                cachedAd.getExtQueryObject().put(key, newValue);
            }
            // Writes the merged object back as a string so later readers of getExtQuery see the
            // merged values.
            cachedAd.setExtQuery(cachedAd.getExtQueryObject().toString());
            return false;
        } catch (Exception err) {
            LogUtils.d(err);
        }
        return false;
    }

    @Override
    public RewardShowCallback requestAd(AdResponse adResponse, AdEvent logData, TrackingSession sessionInfo, final AdSlotInfo adModel, LoadListener adListener) {
        // The -3 error goes both to the listener and to the event report; the listener may be
        // null.
        if (adResponse.getAds() == null || adResponse.getAds().isEmpty()) {
            if (adListener != null) {
                adListener.onError(-3, ErrorMessages.getMessage(-3));
            }
            sendErrorResponse(adModel.getSlotId(), -3, ErrorMessages.getMessage(-3), logData);
            return null;
        }
        // A missing session or bundle leaves both flags false and the channel start time at 0.
        Bundle sessionExtra = sessionInfo == null ? null : sessionInfo.extras;
        final boolean isRewardAuto = sessionExtra != null && sessionExtra.getBoolean(StringHelper.getString(""), false);
        final boolean isJsReward = sessionExtra != null && sessionExtra.getBoolean(StringHelper.getString(""), false);
        final long channelFront = sessionExtra != null ? sessionExtra.getLong(StringHelper.getString(""), 0L) : 0L;

        adResponse.getAds().size();

        final AdModel ad = adResponse.getAds().get(0);
        // A stop from the cache handler ends the request with no listener callback and no error
        // report.
        if (handleCachedReward(adModel.getSlotId(), ad)) {
            return null;
        }
        // hasValidReward returning true counts as a rejection here, the same as an invalid ad, and
        // both produce -4.
        if (!ad.isValid() || hasValidReward(adResponse, adModel)) {
            if (adListener != null) {
                adListener.onError(-4, ErrorMessages.getMessage(-4));
            }
            sendErrorResponse(adModel.getSlotId(), -4, ErrorMessages.getMessage(-4), logData);
            return null;
        }
        packExtraItems(adResponse);
        // On the auto path the preload listener is told and a JSON event is logged, but no show
        // callback is built, so the caller gets null.
        if (isRewardAuto) {
            if (adCallback != null) {
                adCallback.getListener().onPreloaded(adModel, ad);
            }
            JSONObject extraInfo = new JSONObject();
            try {
                extraInfo.put(StringHelper.getString(""),
                        PreloadUtils.getAdTypeValue(isPreloadEnabled()));
                extraInfo.put(StringHelper.getString(""), ad.getStyleId());
                extraInfo.put(StringHelper.getString(""), ad.getCreativeType());
            } catch (Exception ignored) {
            }
            EventLogger.sendJsonDataEvent(ad, StringHelper.getString(""), extraInfo);
            return null;
        }

        // The bundle passes the session values to createAdCallback, which reads them back with the
        // same getters.
        Bundle bundle = new Bundle();
        bundle.putLong(StringHelper.getString(""), channelFront);
        bundle.putBoolean(StringHelper.getString(""), isJsReward);
        bundle.putBoolean(StringHelper.getString(""), false);

        return createAdCallback(ad, adModel, adListener, bundle);
    }

    @Override
    public RewardShowCallback createAdCallback(final AdModel ad, final AdSlotInfo adModel, LoadListener adListener, Bundle sessionExtra) {
        final RewardAdSession adSession = new RewardAdSession(SdkContext.getContext(), ad, adModel);
        final boolean isRewardAuto = sessionExtra.getBoolean(StringHelper.getString(""), false);
        final boolean isJsReward = sessionExtra.getBoolean(StringHelper.getString(""), false);
        final long channelFront = sessionExtra.getLong(StringHelper.getString(""));
        adSession.setRewardAuto(isRewardAuto);
        // Auto sessions get source 101; every other session gets 102.
        adSession.setSource(isRewardAuto ? 101 : 102);
        // Without an expiry from the ad, fall back to a fixed lifetime.
        adSession.setExpireTime(ad.getExpireTime() <= 0 ? System.currentTimeMillis() + 10500 * 1000L : ad.getExpireTime() * 1000L);
        // Early video preparation happens only for auto sessions whose ad is not live, not
        // playable and not enabled by PlayConfig, since those kinds load their media elsewhere.
        if (!LiveMetricsHelper.canShowLive(ad) && !AdTypeChecker.isPlayable(ad) && !PlayConfig.isEnabled(ad)) {
            if (isRewardAuto) {
                adSession.prepareVideo();
            }
        }
        return new RewardShowCallback() {
            // Makes onCacheNotified forward at most once per callback, even with repeated or
            // concurrent calls.
            private final AtomicBoolean notified = new AtomicBoolean(false);

            @Override
            public void onAdLoaded() {
                if (adCallback != null) {
                    adCallback.getListener().onLoaded(adModel, ad, adSession, isRewardAuto);
                }
                if (adListener != null) {
                    adListener.onAdLoaded(adSession);
                }
                JSONObject extraInfo = new JSONObject();
                try {
                    extraInfo.put(StringHelper.getString(""), isJsReward);
                    extraInfo.put(StringHelper.getString(""), isRewardAuto);
                    extraInfo.put(StringHelper.getString(""), !TextUtils.isEmpty(adModel.getBidPayload()));
                    extraInfo.put(StringHelper.getString(""),
                            PreloadUtils.getAdTypeValue(isPreloadEnabled()));
                    extraInfo.put(StringHelper.getString(""), ad.getStyleId());
                    extraInfo.put(StringHelper.getString(""), ad.getCreativeType());
                    // Load latency against the channel start time; for example, a start of 1,000
                    // and a current time of 1,250 gives 250. With no start time passed in, the
                    // value is the current time itself.
                    extraInfo.put(StringHelper.getString(""),
                            System.currentTimeMillis() - channelFront);
                } catch (JSONException err) {
                }

                EventLogger.sendJsonDataEvent(ad, StringHelper.getString(""), extraInfo);
                handleRewardResult(this, ad, adModel);
            }

            @Override
            public void onVideoCached() {
                // The typed event is sent only when the session supplied a channel start time.
                if (channelFront != 0) {
                    EventLogger.reportTypedEvent(ad, AppEnvUtils.mapSchemeToCode(adModel.getSourceName()), channelFront);
                }
                // The session's cache state is set before the listener runs, so the listener sees
                // the video as cached.
                adSession.setCacheState(1);
                if (adListener != null) {
                    adListener.onVideoCached(adSession);
                }
            }

            @Override
            public void onCacheNotified() {
                // The first caller wins the swap from false to true; later calls return at once.
                if (!notified.compareAndSet(false, true)) {
                    return;
                }
                // Auto sessions report through onRewardAutoCached and all other sessions through
                // onCached, never both for one callback.
                if (isRewardAuto) {
                    if (adCallback != null) {
                        adCallback.getListener().onRewardAutoCached(adModel, ad);
                    }
                } else {
                    if (adCallback != null) {
                        adCallback.getListener().onCached(adModel, ad);
                    }
                }
            }
        };
    }

    /**
     * Starts the image load, loads the Ugeno template when the ad needs one that is not ready,
     * then loads every template and config item listed for the ad. No callbacks are passed, so
     * completion is not observed here.
     */
    public void prepareAdResources(final AdModel ad, final AdSlotInfo adModel) {
        adModel.getSlotId();
        reportPlayEvent(adModel.getSlotId(), ad);
        if (UgenoTemplateLoader.isUgenoAd(ad)) {
            // A ready template, or an ad with no creative info, needs no download.
            if (!UgenoTemplateLoader.isTemplateReady(ad)) {
                AdVideoInfo videoInfo = NativeConfig.getCreativeInfo(ad);
                if (videoInfo != null) {
                    UgenoTemplateLoader.loadTemplate(videoInfo.getTemplateUrl(), videoInfo.getTemplateHash(), (NativeExpressCallback) null);
                }
            }
        }
        // Always true, so both item lists are processed; an empty list loads nothing.
        if (isPreloadEnabled()) {
            List<ConfigItem> skeletonItems = AdFeatureUtils.getTemplateItems(ad);
            for (ConfigItem configItem : skeletonItems) {
                TemplateData templateData = new TemplateData();
                templateData.setMd5(configItem.getMd5());
                templateData.setUrl(configItem.getUrl());
                templateData.setVersion(configItem.getMd5());
                // Each item is loaded by URL with its md5 as the hash.
                UgenoTemplateLoader.loadTemplate(configItem.getUrl(), configItem.getMd5(), (NativeExpressCallback) null);
            }

            List<ConfigItem> configItems = AdFeatureUtils.getItems(ad);
            for (ConfigItem configItem : configItems) {
                TemplateData templateData = new TemplateData();
                templateData.setMd5(configItem.getMd5());
                templateData.setUrl(configItem.getUrl());
                templateData.setVersion(configItem.getMd5());
                UgenoTemplateLoader.loadTemplate(configItem.getUrl(), configItem.getMd5(), (NativeExpressCallback) null);
            }
        }
    }

    @Override
    public void requestRewardAd(final AdSlotInfo adModel) {
        String slotId = adModel.getSlotId();
        boolean hasAny = SdkContext.getSettings().isCacheEnabled(slotId);
        if (!hasAny) {
            return;
        }
        TrackingSession sessionInfo = new TrackingSession();
        // The session is marked with status 2, and version 2 when the slot is configured as
        // express or has a positive express width.
        sessionInfo.status = 2;
        if (SdkContext.getSettings().isExpressSlot(adModel.getSlotId()) || adModel.getExpressWidth() > 0) {
            sessionInfo.version = 2;
        }
        // Type 7 is requested because isPreloadEnabled is always true.
        SdkContext.getRequester().loadAd(adModel, sessionInfo,
                isPreloadEnabled() ? 7 : 8, new AdRequester.RequestCallback() {
            @Override
            public void onSuccess(AdResponse adResponse, AdEvent logData) {
                if (adResponse.getAds() == null || adResponse.getAds().isEmpty()) {
                    sendErrorResponse(adModel.getSlotId(), -3, ErrorMessages.getMessage(-3), logData);
                    return;
                }
                AdModel ad = adResponse.getAds().get(0);
                if (handleCachedReward(adModel.getSlotId(), ad)) {
                    return;
                }
                if (!ad.isValid() || hasValidReward(adResponse, adModel)) {
                    sendErrorResponse(adModel.getSlotId(), -4, ErrorMessages.getMessage(-4), logData);
                    return;
                }
                packExtraItems(adResponse);
                if (adCallback != null) {
                    adCallback.getListener().onPreloaded(adModel, ad);
                }
                JSONObject extraInfo = new JSONObject();
                try {
                    extraInfo.put(StringHelper.getString(""),
                            PreloadUtils.getAdTypeValue(isPreloadEnabled()));
                    extraInfo.put(StringHelper.getString(""), ad.getStyleId());
                    extraInfo.put(StringHelper.getString(""), ad.getCreativeType());
                } catch (Exception ignored) {
                }
                EventLogger.sendJsonDataEvent(ad, StringHelper.getString(""), extraInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg, AdEvent logData) {
                // Network failures skip the extra fields that sendErrorResponse adds and report
                // only the code and message.
                logData.setResultCode(errorCode);
                logData.setLabel(errorMsg);
                AdEvent.report(logData);
            }
        });
    }

    @Override
    public void sendErrorCallback(AdSlotInfo adModel, int errorCode, String message, AdEvent logData) {
        if (adModel != null) {
            sendErrorResponse(adModel.getSlotId(), errorCode, message, logData);
        }
    }

    /**
     * Builds a stats event from the ad's log extra and request tag; a null ad sends nothing.
     * hasCache chooses the label.
     */
    public void reportAdExposure(final AdSlotInfo adModel, AdModel ad, final boolean hasCache) {
        if (ad == null) {
            return;
        }
        new StatsEventBuilder()
                .setExtra(ad.getLogExtra())
                .setLabel(StringHelper.getString(
                        hasCache ? "" : ""))
                .setCategory(ad.getRequestTag())
                .setDomain(StringHelper.getString(""))
                .report(new JsonCallback() {
                    @Override
                    public void call(JSONObject dataCollector) throws JSONException {
                        JSONObject rewardData = new JSONObject();
                        // With no load type, the load-type entry is left out instead of being set
                        // to -1.
                        if (adModel.getLoadType() != null) {
                            int loadTypeCode = AdLoadTypeConverter.toLoadTypeCode(adModel.getLoadType());
                            // Codes 1 and 3 are recorded as they are, and any other code becomes
                            // -1; for example, code 2 is stored as -1.
                            switch (loadTypeCode) {
                                case 1:
                                    rewardData.put(StringHelper.getString(""), 1);
                                    break;
                                case 3:
                                    rewardData.put(StringHelper.getString(""),
                                            3);
                                    break;
                                default:
                                    rewardData.put(StringHelper.getString(""), -1);
                                    break;
                            }
                        }
                        // This entry is always set to 2, whatever the load type.
                        rewardData.put(StringHelper.getString(""), 2);
                        // The reward data goes in as a serialized string, not as a nested object.
                        dataCollector.put(StringHelper.getString(""), rewardData.toString());
                    }
                });
    }

    /**
     * Chooses how media is readied: live ads preload their materials and count as cached at once.
     * Playable ads may start a video preload and also count as cached at once, so onVideoCached
     * can fire twice. Other ads count as cached only when preloadRewardVideo succeeds, or fails
     * for a preloadable ad.
     */
    public void handleRewardResult(RewardShowCallback adListenerWrapper, AdModel ad,
                                   AdSlotInfo adModel) {
        // Images and templates are fetched first, for every ad kind.
        prepareAdResources(ad, adModel);
        if (LiveMetricsHelper.canShowLive(ad)) {
            LiveMetricsHelper.preloadMaterials(ad);
            adListenerWrapper.onVideoCached();
        } else if (AdTypeChecker.isPlayable(ad)) {
            if (AdExtra.hasUrl(ad)) {
                // A video preload is attempted only when the playable ad has a URL and the checker
                // allows preloading.
                if (AdTypeChecker.canPreloadVideo(ad)) {
                    preloadRewardVideo(adModel, ad, adListenerWrapper);
                }
            }
            adListenerWrapper.onVideoCached();
        } else {
            preloadRewardVideo(adModel, ad, adListenerWrapper);
        }
    }

    @Override
    public boolean tryShowReward(AdSlotInfo adModel, AdModel ad) {
        // The validator decides if the ad can be shown; only a successful check reports an
        // exposure.
        boolean result = RewardValidator.canShow(adModel, ad, isPreloadEnabled());
        if (!result) {
            return false;
        }
        // isPreloadEnabled always returns true here, so exposures are always reported with
        // hasCache set.
        reportAdExposure(adModel, ad, isPreloadEnabled());
        return true;
    }

    public boolean hasValidReward(AdResponse response, AdSlotInfo adModel) {
        // A null response or ad list gives false. An empty list would make get(0) throw, so
        // callers must pass a non-empty list.
        if (response == null || response.getAds() == null) {
            return false;
        }
        AdModel firstAd = response.getAds().get(0);
        // Only the first ad's frequency rules are checked; the other ads in the response are
        // ignored.
        boolean allowed = FrequencyConfig2.shouldShowAny(isPreloadEnabled(), firstAd, false);
        if (!allowed) {
            return false;
        }
        int limit = FrequencyConfig2.getLimit(firstAd);
        // Only a limit of exactly 0 gives false; a negative limit still gives true.
        if (limit == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns a constant true, so every ternary on it in this class takes its first branch, which
     * is 7 wherever a type is chosen.
     */
    public boolean isPreloadEnabled() {
        boolean result = true;
        return result;
    }
}
