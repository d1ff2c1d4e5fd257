/*
 * Prepares a splash video creative and tells the callback whether it can already be played.
 * loadVideo validates the video info, URL and cache key, builds a VideoConfig and checks the video
 * cache. A cache hit yields a ready response and a play report. A miss either fails when the ad
 * type is blocked and the device is offline, returns an unready response with the video URL for
 * interaction type 3, or releases the video cache manager and hands off to preloadVideo, which
 * answers with an unready response or failure code 2. Every failure here uses code 2 on a
 * SplashResult shared across calls.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.listener.PreloadListener;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashLoaderCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResponse;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPluginLoader;
import com.bytedance.sdk.openadsdk.device.VideoCacheManager;

import app.download.core.StringHelper;

public class SplashVideoLoader implements SplashLoader {

    /**
     * Shared across loads: codeId and adModel are overwritten on each call before any failure is
     * reported.
     */
    private final SplashResult result = new SplashResult();

    @Override
    public void load(SplashLoadParams params, SplashLoaderCallback<SplashResponse, SplashResult> callback) {
        loadVideo(params, callback);
    }

    /**
     * 加载开屏视频素材，结果通过回调返回
     *
     * @param params   参数对象
     * @param callback 回调对象
     */
    private void loadVideo(SplashLoadParams params, SplashLoaderCallback<SplashResponse, SplashResult> callback) {
        if (params == null || callback == null) {
            return;
        }
        // Set before validation so that any failure result carries the code id and ad model of
        // this load.
        result.setCodeId(params.getCodeId());
        AdModel adModel = params.getAdModel();
        result.setAdModel(adModel);
        int adType = params.getAdType();
        VideoInfo videoInfo = params.getVideoInfo();

        result.setLoading(true);

        if (videoInfo == null) {
            result.setCode(2);
            result.setMessage(StringHelper.getString(""));
            callback.onFailure(result);
            return;
        }

        String videoUrl = videoInfo.getUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            result.setCode(2);
            result.setMessage(StringHelper.getString(""));
            callback.onFailure(result);
            return;
        }

        String cacheKey = videoInfo.getCacheKey();
        // An explicit cache key wins; otherwise the key is the hash of the video URL.
        String videoKey = TextUtils.isEmpty(cacheKey) ? FileHashUtils.hash(videoUrl) : cacheKey;

        if (TextUtils.isEmpty(videoKey)) {
            result.setCode(2);
            result.setMessage(StringHelper.getString(""));
            callback.onFailure(result);
            return;
        }

        LogManager.errorLog(StringHelper.getString(""), StringHelper.getString(""));

        // A null ad model ends the load here with neither success nor failure reported.
        if (adModel == null) {
            return;
        }

        boolean isAutoPlay = params.isAutoPlay();

        videoInfo.setState(1);
        // A buffer size of 0 is replaced by 300 × 1024 = 307200.
        if (videoInfo.getBufferSize() == 0) {
            videoInfo.setBufferSize(300 * 1024);
        }

        // Auto-play builds the config with type 2, otherwise with type 3.
        VideoConfig videoConfig = isAutoPlay ? VideoPlayInfo.createVideoModel(2, adModel) : VideoPlayInfo.createVideoModel(3, adModel);
        videoConfig.bindAdModel(StringHelper.getString(""), adModel);

        // Start of the cache-check timing that is reported when the video is already cached.
        long cacheVideoStartTime = SystemClock.elapsedRealtime();
        boolean cached = VideoCacheManager.joinCachePath(adModel.getCacheDirName()).isCached(videoConfig);

        // On a cache hit the success callback fires first; the play type and the elapsed time are
        // reported after it.
        if (cached) {
            SplashResponse response = new SplashResponse(params.getAdModel(), params.getCodeId());
            response.setVideoAd(true);
            response.setReady(true);
            response.setSlotType(params.getSlotType());
            response.setCreativeType(params.getCreativeType());
            callback.onSuccess(response);

            videoConfig.setPlayType(1);
            VideoPluginLoader.reportVideoEnd(videoConfig, adModel, SystemClock.elapsedRealtime() - cacheVideoStartTime);
            return;
        }

        // Fails only when the settings block this ad type and the device has no network; online,
        // or when the type is not blocked, loading continues.
        if (SdkContext.getSettings().isSplashIdBlocked(String.valueOf(adType)) && !DeviceUtils.isNetworkConnected(SdkContext.getContext())) {
            result.setCode(2);
            result.setMessage(StringHelper.getString(""));
            callback.onFailure(result);
            return;
        }

        // Interaction type 3 skips preloading and returns a not-ready response carrying the video
        // URL from VideoPlayInfo.
        if (adModel != null && adModel.getInteractionType() == 3) {
            SplashResponse response = new SplashResponse(adModel, params.getCodeId());
            response.setVideoAd(true);
            response.setReady(false);
            response.setSlotType(params.getSlotType());
            response.setCreativeType(params.getCreativeType());
            response.setVideoUrl(VideoPlayInfo.getVideoUrl(adModel));
            callback.onSuccess(response);
            return;
        }

        // Calls release on the implementation's VideoCacheManager, a different class from the
        // imported device cache manager used above, before preloading.
        com.bykv.vk.openvk.component.video.impl.VideoCacheManager.release();
        preloadVideo(videoConfig, params, adModel, callback);

    }

    /**
     * 视频预缓存
     *
     * @param config   VideoConfig
     * @param params   splash loader params
     * @param adModel  model
     * @param callback callback
     */
    private void preloadVideo(VideoConfig config, SplashLoadParams params, AdModel adModel, SplashLoaderCallback<SplashResponse, SplashResult> callback) {
        // Any null argument returns silently, and so does an ad without video info, with no
        // callback in either case.
        if (adModel == null || callback == null || params == null || config == null) {
            return;
        }

        if (VideoPlayInfo.getOrCreateVideoInfo(adModel) == null) {
            return;
        }

        VideoPluginLoader.preload(config, new PreloadListener() {
            @Override
            public void onSuccess(VideoConfig config, int cacheType) {
                if (callback != null) {
                    SplashResponse response = new SplashResponse(params.getAdModel(), params.getCodeId());
                    response.setVideoAd(true);
                    response.setReady(false);
                    response.setHttpResponse((HttpResponse) null);
                    response.setSlotType(params.getSlotType());
                    response.setCreativeType(params.getCreativeType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(VideoConfig config, int errorCode, String errorMsg) {
                if (callback != null) {
                    // The preload error code and message are dropped; failure is always code 2
                    // with a default message.
                    result.setCode(2);
                    result.setMessage(StringHelper.getString(""));
                    callback.onFailure(result);
                }
            }
        });
    }

}
