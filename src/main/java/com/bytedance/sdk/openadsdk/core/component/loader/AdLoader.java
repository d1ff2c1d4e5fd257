/*
 * Loads reward, interstitial and draw ads through one shared requester and turns each response
 * into ad objects handed to the caller's sender. Each request method builds a TrackingSession,
 * takes the listener's creation time when the listener can supply one, and calls loadAd with a
 * slot-type code (5, 6 or 9) and a callback for that format. On success the callback goes through
 * a public static load method into a private dispatch method. That method wraps the usable models,
 * preloads their videos when settings allow, and sends either the list or an error code. On
 * failure the callback records the code on the event and forwards it to the caller.
 */
package com.bytedance.sdk.openadsdk.core.component.loader;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.api.callback.model.LogModel;
import com.bytedance.sdk.openadsdk.api.callback.model.StatusModel;
import com.bytedance.sdk.openadsdk.bridge.event.LogEventSender;
import com.bytedance.sdk.openadsdk.bridge.event.StatusEventSender;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.dispatch.AdEventListener;
import com.bytedance.sdk.openadsdk.core.settings2.AdEvent;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings2.TrackingSession;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPluginLoader;
import com.bytedance.sdk.openadsdk.device.AdTypeChecker;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class AdLoader {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that reads a
     * non-null value also sees a fully built loader, including its requester.
     */
    public static volatile AdLoader instance;
    /**
     * Fetched once, when the singleton is built; all three formats send their requests through
     * this same requester.
     */
    public final AdRequester adRequester = SdkContext.getRequester();

    /**
     * The outer null check skips locking once the instance exists. The inner check runs under the
     * class lock, so two threads that both saw null still create only one loader.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    // ================== REWARD ==================
    public void requestRewardAds(Context context, AdSlotInfo adModel, LogEventSender callback) {
        // Taken before the request goes out and carried through the callback to
        // EventLogger.reportTypedEvent, so the logged time spans the whole load.
        long time = System.currentTimeMillis();
        TrackingSession session = new TrackingSession();
        // Only a sender that also implements AdEventListener can supply a creation time; any other
        // sender leaves updateTime at TrackingSession's default.
        if (callback instanceof AdEventListener) {
            session.updateTime = ((AdEventListener) callback).getCreateTime();
        }
        // 5 is the slot-type code for this format; dispatchRewardAds passes the same 5 to every
        // ExpressAdImpl it builds.
        adRequester.loadAd(adModel, session, 5,
                new RewardAdCallback(this, callback, context, adModel, time));
    }

    /**
     * A static nested class holds no hidden reference to the loader. It keeps the loader, sender,
     * context, slot and start time so the response can be handled when the requester answers.
     */
    private static class RewardAdCallback implements AdRequester.RequestCallback {

        private final AdLoader adLoader;
        private final LogEventSender callback;
        private final Context context;
        private final AdSlotInfo adModel;
        private final long startTime;

        RewardAdCallback(AdLoader adLoader, LogEventSender callback, Context context, AdSlotInfo adModel, long startTime) {
            this.adLoader = adLoader;
            this.callback = callback;
            this.context = context;
            this.adModel = adModel;
            this.startTime = startTime;
        }

        @Override
        public void onSuccess(final AdResponse response, AdEvent event) {
            loadRewardAds(adLoader, response, context, adModel, startTime, callback, event);
        }

        @Override
        public void onError(int code, String message, AdEvent event) {
            // The event may be null on the error path. In that case nothing is reported, but the
            // caller still gets the code and message.
            if (event != null) {
                event.setResultCode(code);
                AdEvent.report(event);
            }
            callback.sendCode(code, message);
        }
    }

    /**
     * Static entry point that lets code holding a loader and a response run the same reward
     * handling the callback uses.
     */
    public static void loadRewardAds(AdLoader adLoader, AdResponse response, Context context, AdSlotInfo adModel,
                                     long time, LogEventSender sender, AdEvent event) {
        adLoader.dispatchRewardAds(response, context, adModel, time, sender, event);
    }

    private void dispatchRewardAds(AdResponse response, Context context, AdSlotInfo adModel,
                                   long time, LogEventSender callback, AdEvent event) {
        // A null or empty ad list ends here: the caller gets -3, the same code is recorded on the
        // event, and no wrapping or preloading happens.
        if (response.getAds() == null || response.getAds().isEmpty()) {
            callback.sendCode(-3, ErrorMessages.getMessage(-3));
            event.setResultCode(-3);
            AdEvent.report(event);
            return;
        }
        List<AdModel> modelList = response.getAds();
        List<LogModel> vm = new ArrayList<LogModel>(modelList.size());
        // Each model is checked twice: available models are wrapped for the caller, and every
        // model, available or not, is then tested for video preload.
        for (final AdModel model : modelList) {
            if (model.isAvailable()) {
                vm.add(new ExpressAdImpl(context, model, 5, adModel));
            }
            // no video preload for unsupported playable ads or ads without a video url
            if (AdModel.isPlayableAd(model) && !AdTypeChecker.isSupported(model)
                    || TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(model))) {
                continue;
            }
            // Preload needs both the per-type switch, looked up by the model's type code as a
            // string (code 3 is looked up as "3"), and the global canPreload check.
            int adTypeCode = AppEnvUtils.getAdTypeCode(model);
            if (SdkContext.getSettings().isPreloadEnabled(String.valueOf(adTypeCode)) && SdkContext.getSettings().canPreload()) {
                // The main and backup video entries are each null-checked separately and given
                // cache flag 1 before the config is built.
                if (VideoPlayInfo.getOrCreateVideoInfo(model) != null) {
                    VideoPlayInfo.getOrCreateVideoInfo(model).setCacheFlag(1);
                }
                if (VideoPlayInfo.getBackupVideoInfo(model) != null) {
                    VideoPlayInfo.getBackupVideoInfo(model).setCacheFlag(1);
                }
                // The config is built with mode 4 and carries the model and the slot type as
                // extras. The slot type falls back to 0 when no slot info was given. The null
                // listener means no preload result returns to this loader.
                VideoConfig config = VideoPlayInfo.createVideoModel(4, model);
                config.setExtra(StringHelper.getString(""), model);
                int slotType = adModel != null ? adModel.getAdType() : 0;
                config.setExtra(StringHelper.getString(""), slotType);
                VideoPluginLoader.prepareAndPlay(config, null);
            }
        }

        // Success needs at least one available model. For example, 3 models that are all
        // unavailable leave vm empty, so the caller gets -4 even though ads came back; -3 is kept
        // for a response with no ads at all.
        if (!vm.isEmpty()) {
            // The logged model is the first entry of the full response list, not of vm, so it can
            // be a model that was left out as unavailable.
            EventLogger.reportTypedEvent(modelList.get(0), AppEnvUtils.getSkuCodeName(adModel.getAdType()), time);
            callback.sendList(vm);
        } else {
            callback.sendCode(-4, ErrorMessages.getMessage(-4));
            event.setResultCode(-4);
            AdEvent.report(event);
        }
    }

    // ================== INTERSTITIAL ==================
    public void requestInterstitialAds(Context context, AdSlotInfo adModel, LogEventSender callback) {
        // Same flow as the reward request; only the slot-type code and the callback class differ.
        long time = System.currentTimeMillis();
        TrackingSession session = new TrackingSession();
        if (callback instanceof AdEventListener) {
            session.updateTime = ((AdEventListener) callback).getCreateTime();
        }
        // 6 is the slot-type code for this format and is passed to each ExpressAdImpl built in
        // dispatchInterstitialAds.
        adRequester.loadAd(adModel, session, 6,
                new InterstitialAdCallback(this, callback, context, adModel, time));
    }

    /**
     * Mirrors RewardAdCallback, but its success path goes to the interstitial dispatch.
     */
    private static class InterstitialAdCallback implements AdRequester.RequestCallback {

        private final AdLoader adLoader;
        private final LogEventSender callback;
        private final Context context;
        private final AdSlotInfo adModel;
        private final long startTime;

        InterstitialAdCallback(AdLoader adLoader, LogEventSender callback, Context context, AdSlotInfo adModel, long startTime) {
            this.adLoader = adLoader;
            this.callback = callback;
            this.context = context;
            this.adModel = adModel;
            this.startTime = startTime;
        }

        @Override
        public void onSuccess(final AdResponse response, AdEvent event) {
            loadInterstitialAds(adLoader, response, context, adModel, startTime, callback, event);
        }

        @Override
        public void onError(int code, String message, AdEvent event) {
            // Null events skip reporting; the sender is told about the failure either way.
            if (event != null) {
                event.setResultCode(code);
                AdEvent.report(event);
            }
            callback.sendCode(code, message);
        }
    }

    public static void loadInterstitialAds(AdLoader adLoader, AdResponse response, Context context, AdSlotInfo adModel,
                                           long time, LogEventSender sender, AdEvent event) {
        adLoader.dispatchInterstitialAds(response, context, adModel, time, sender, event);
    }

    private void dispatchInterstitialAds(AdResponse response, Context context, AdSlotInfo adModel,
                                         long time, LogEventSender callback, AdEvent event) {
        // No ads at all gives -3 to the caller and the event, and nothing else runs.
        if (response.getAds() == null || response.getAds().isEmpty()) {
            callback.sendCode(-3, ErrorMessages.getMessage(-3));
            event.setResultCode(-3);
            AdEvent.report(event);
            return;
        }
        List<AdModel> modelList = response.getAds();
        List<LogModel> vm = new ArrayList<LogModel>(modelList.size());
        // Same wrapping and preload rules as the reward path: playable ads that are not supported,
        // and ads without a video URL, are never preloaded.
        for (final AdModel model : modelList) {
            if (model.isAvailable()) {
                vm.add(new ExpressAdImpl(context, model, 6, adModel));
            }
            // no video preload for unsupported playable ads or ads without a video url
            if (AdModel.isPlayableAd(model) && !AdTypeChecker.isSupported(model)
                    || TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(model))) {
                continue;
            }
            int adTypeCode = AppEnvUtils.getAdTypeCode(model);
            if (SdkContext.getSettings().isPreloadEnabled(String.valueOf(adTypeCode)) && SdkContext.getSettings().canPreload()) {
                if (VideoPlayInfo.getOrCreateVideoInfo(model) != null) {
                    VideoPlayInfo.getOrCreateVideoInfo(model).setCacheFlag(1);
                }
                if (VideoPlayInfo.getBackupVideoInfo(model) != null) {
                    VideoPlayInfo.getBackupVideoInfo(model).setCacheFlag(1);
                }
                VideoConfig config = VideoPlayInfo.createVideoModel(4, model);
                config.setExtra(StringHelper.getString(""), model);
                int slotType = adModel != null ? adModel.getAdType() : 0;
                config.setExtra(StringHelper.getString(""), slotType);
                VideoPluginLoader.prepareAndPlay(config, null);
            }
        }

        // An empty vm means every returned model was unavailable, which is reported as -4 rather
        // than -3.
        if (!vm.isEmpty()) {
            EventLogger.reportTypedEvent(modelList.get(0), AppEnvUtils.getSkuCodeName(adModel.getAdType()), time);
            callback.sendList(vm);
        } else {
            callback.sendCode(-4, ErrorMessages.getMessage(-4));
            event.setResultCode(-4);
            AdEvent.report(event);
        }
    }

    // ================== DRAW ==================
    public void requestDrawAds(Context context, AdSlotInfo adModel, StatusEventSender callback) {
        // Draw ads use a StatusEventSender, and their results are StatusModel objects instead of
        // LogModel.
        long time = System.currentTimeMillis();
        TrackingSession session = new TrackingSession();
        if (callback instanceof AdEventListener) {
            session.updateTime = ((AdEventListener) callback).getCreateTime();
        }
        // 9 is the slot-type code for draw ads, and DrawExpressAdImpl receives the same code.
        adRequester.loadAd(adModel, session, 9,
                new DrawAdCallback(this, callback, context, adModel, time));
    }

    /**
     * Same shape as the other two callbacks; it holds a StatusEventSender so results go through
     * the draw dispatch.
     */
    private static class DrawAdCallback implements AdRequester.RequestCallback {

        private final AdLoader adLoader;
        private final StatusEventSender callback;
        private final Context context;
        private final AdSlotInfo adModel;
        private final long startTime;

        DrawAdCallback(AdLoader adLoader, StatusEventSender callback, Context context, AdSlotInfo adModel, long startTime) {
            this.adLoader = adLoader;
            this.callback = callback;
            this.context = context;
            this.adModel = adModel;
            this.startTime = startTime;
        }

        @Override
        public void onSuccess(AdResponse response, AdEvent event) {
            loadDrawAds(adLoader, response, context, adModel, startTime, callback, event);
        }

        @Override
        public void onError(int code, String message, AdEvent event) {
            if (event != null) {
                event.setResultCode(code);
                AdEvent.report(event);
            }
            callback.sendCode(code, message);
        }
    }

    public static void loadDrawAds(AdLoader adLoader, AdResponse response, Context context, AdSlotInfo adModel,
                                   long time, StatusEventSender sender, AdEvent event) {
        adLoader.dispatchDrawAds(response, context, adModel, time, sender, event);
    }

    private void dispatchDrawAds(AdResponse response, Context context, AdSlotInfo adModel,
                                 long time, StatusEventSender callback, AdEvent event) {
        if (response.getAds() == null || response.getAds().isEmpty()) {
            callback.sendCode(-3, ErrorMessages.getMessage(-3));
            event.setResultCode(-3);
            AdEvent.report(event);
            return;
        }
        List<AdModel> adModelList = response.getAds();
        List<StatusModel> vm = new ArrayList<StatusModel>(adModelList.size());
        for (final AdModel model : adModelList) {
            if (model.isAvailable()) {
                // Available models are wrapped as DrawExpressAdImpl, the draw-specific
                // implementation.
                vm.add(new DrawExpressAdImpl(context, model, 9, adModel));
            }
            // Unlike the reward and interstitial paths, there is no playable-ad check here: any
            // model with a non-empty video URL is a preload candidate.
            if (!TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(model))) {
                int adTypeCode = AppEnvUtils.getAdTypeCode(model);
                if (SdkContext.getSettings().isPreloadEnabled(String.valueOf(adTypeCode)) && SdkContext.getSettings().canPreload()) {
                    // The same cache flag marking as the other formats, with the main and backup
                    // entries checked independently.
                    if (VideoPlayInfo.getOrCreateVideoInfo(model) != null) {
                        VideoPlayInfo.getOrCreateVideoInfo(model).setCacheFlag(1);
                    }
                    if (VideoPlayInfo.getBackupVideoInfo(model) != null) {
                        VideoPlayInfo.getBackupVideoInfo(model).setCacheFlag(1);
                    }

                    VideoConfig config = VideoPlayInfo.createVideoModel(4, model);
                    config.setExtra(StringHelper.getString(""), model);
                    int slotType = adModel != null ? adModel.getAdType() : 0;
                    config.setExtra(StringHelper.getString(""), slotType);
                    VideoPluginLoader.prepareAndPlay(config, null);
                }
            }
        }

        // Success logs against the first returned model and sends the wrapped list; with no
        // available models the caller gets -4.
        if (!vm.isEmpty()) {
            EventLogger.reportTypedEvent(adModelList.get(0), AppEnvUtils.getSkuCodeName(adModel.getAdType()), time);
            callback.sendList(vm);
        } else {
            callback.sendCode(-4, ErrorMessages.getMessage(-4));
            event.setResultCode(-4);
            AdEvent.report(event);
        }
    }
}
