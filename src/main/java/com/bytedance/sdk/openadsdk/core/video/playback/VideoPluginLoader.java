/*
 * Entry point for loading ad videos. prepareAndPlay checks the config and takes the AdModel from
 * its tag, then calls playVideo, either inside a MainThreadExecutor task when already on the main
 * thread or directly otherwise. playVideo sends content types 7 and 8 through a plugin service
 * when the plugin switch is on; parseLoadResult turns the plugin reply into codes that putResult
 * writes into the config's report info. Every path that does not throw then reaches startPlayback,
 * which sets timeouts, emits load or play reports and starts one of two shared VideoLoader
 * instances. Those two instances are held in volatile static fields and created lazily by
 * getPlayer.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.listener.PreloadListener;
import com.bykv.vk.openvk.component.video.api.loader.VideoLoader;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.cache2.CacheLoader;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.video.preload.VideoPreloader;
import com.bytedance.sdk.openadsdk.stats.ClickEvent;
import com.bytedance.sdk.openadsdk.stats.LoadEvent;
import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.stats.ShowEvent;
import com.bytedance.sdk.openadsdk.stats.VideoStats;
import com.bytedance.sdk.openadsdk.analytics.report.VideoReporter;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdCacheCleaner;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.plugin.PluginService;
import com.bytedance.sdk.openadsdk.core.plugin.PluginRequest;
import com.bytedance.sdk.openadsdk.core.plugin.PluginCallback;
import com.bytedance.sdk.openadsdk.core.plugin.PluginSwitch;
import com.bytedance.sdk.openadsdk.core.plugin.PlayStatsHelper;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.plugin.PluginResponse;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class VideoPluginLoader {

    /**
     * Shared loader for every player type other than 1, built once by getPlayer.
     */
    public static volatile VideoLoader defaultPlayer;
    /**
     * Shared loader for player type 1, built once by getPlayer.
     */
    public static volatile VideoLoader typeOnePlayer;


    public static void playVideo(final VideoConfig config, final VideoLoader.Listener callback, final AdModel adModel) {
        try {
            final long startTime = System.currentTimeMillis();
            // A null ad gives content type 0, which is not interactive, so the call goes straight
            // to fallbackOnError.
            int contentType = adModel != null ? AppEnvUtils.getAdStatusCode(adModel) : 0;
            boolean isSwitchOpen = PluginSwitch.isEnabled();
            if (isInteractiveType(contentType) && isSwitchOpen) {
                // The plugin with id 10003 is missing, so this falls back with sub-code -6,
                // because the switch is known to be on here.
                if (SdkContext.getPlugin(10003) == null) {
                    fallbackOnError(config, callback, adModel, startTime, isSwitchOpen);
                    return;
                }
                PluginService playService = AutoService.get(PluginService.class);
                // A missing or unavailable service records sub-code -8 and plays without the
                // plugin.
                if (playService == null || !playService.isAvailable()) {
                    putResult(config, -1000, -8, StringHelper.getString(""), null, System.currentTimeMillis() - startTime);
                    startPlayback(config, callback, adModel);
                    return;
                }
                final JSONObject params = new PlayStatsHelper().buildParams(config);
                // The call is asynchronous, and playVideo returns right away. Playback starts only
                // when the plugin invokes onResult, so if it never does, nothing is loaded and the
                // caller's listener is never called.
                playService.call(StringHelper.getString(""), params, new PluginCallback() {
                    @Override
                    public PluginValueSet onResult(int i, PluginRequest request) {
                        // Stats recording begins before the reply is parsed, using the request's
                        // detail, or null if there is no request.
                        AdStatsReporter.begin();
                        AdStatsReporter.record(request == null ? null : request.getDetail(), params);
                        return parseLoad(i, request, config, callback, startTime, adModel);
                    }
                });
                return;
            }
            // Reached for non-interactive types or when the switch is off.
            fallbackOnError(config, callback, adModel, startTime, isSwitchOpen);
        } catch (Exception e) {
            // Exceptions are only logged: the caller's listener is not notified and no playback
            // starts.
            LogUtils.error(new StringBuilder(StringHelper.getString("")).append(e.getMessage()).toString());
        }
    }

    public static void fallbackOnError(VideoConfig config, VideoLoader.Listener callback, AdModel adModel, long startTime, boolean isSwitchOpen) {
        // With the switch on, the sub-code is -6 (for example type 7 without the plugin). With it
        // off, it is -9 (for example type 5 with the switch off). The main code is always -1000.
        putResult(config, -1000, isSwitchOpen ? -6 : -9, StringHelper.getString(""), null, System.currentTimeMillis() - startTime);
        startPlayback(config, callback, adModel);
    }

    public static PluginValueSet parseLoad(int i, PluginRequest request, VideoConfig config, VideoLoader.Listener callback, long startTime, AdModel adModel) {
        return parseLoadResult(i, request, config, callback, startTime, adModel);
    }

    /**
     * 从VideoConfig 里面取 AdModel
     */
    public static AdModel getAdInfo(VideoConfig config) {
        // Returns null for a null config or when the tag is not an AdModel. startPlayback then
        // sends no ad reports.
        if (config == null) {
            return null;
        }
        Object object = config.getTag(StringHelper.getString(""));
        if (object instanceof AdModel) {
            return (AdModel) object;
        }
        return null;
    }


    public static void startPlayback(final VideoConfig config, final VideoLoader.Listener callback, final AdModel adModel) {
        // The three 6000 ms timeouts are written into the config before any early return, so the
        // config keeps them even when no load starts.
        config.setConnectTimeout(6000);
        config.setReadTimeout(6000);
        config.setWriteTimeout(6000);
        if (adModel != null) {
            // Live-capable ads stop here. No loader starts, no report is sent and the listener is
            // never called.
            if (LiveMetricsHelper.canShowLive(adModel)) {
                return;
            }
            // Load type 400 sends only a load report and returns without starting a loader or
            // notifying the listener. Other types send a played report and continue.
            if (config.getLoadType() == 400) {
                reportVideoLoad(config, adModel);
                return;
            } else {
                reportVideoPlayed(config, adModel);
            }
        }
        // elapsedRealtime is monotonic, so the durations reported below are not skewed by
        // wall-clock changes. The plugin timing in playVideo uses currentTimeMillis instead.
        final long loadStart = SystemClock.elapsedRealtime();
        VideoLoader.Listener loadCallback = new VideoLoader.Listener() {
            @Override
            public void onCompleted(VideoConfig videoConfig, int i) {
                if (callback != null) {
                    callback.onCompleted(videoConfig, i);
                }
                if (adModel != null) {
                    long durationTime = SystemClock.elapsedRealtime() - loadStart;
                    reportVideoEnd(config, adModel, durationTime);
                }
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""), config.getKey());
            }

            @Override
            public void onProgress(VideoConfig videoConfig, int i) {
                if (callback != null) {
                    callback.onCompleted(videoConfig, i);
                }
                if (adModel != null) {
                    reportVideoStart(config, adModel);
                }
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""), config.getKey());
            }

            @Override
            public void onError(VideoConfig videoConfig, int i, String s) {
                // The error is forwarded unchanged, then reported with the elapsed time, code and
                // message.
                if (callback != null) {
                    callback.onError(videoConfig, i, s);
                }
                if (adModel != null) {
                    long durationTime = SystemClock.elapsedRealtime() - loadStart;
                    reportFailure(config, adModel, durationTime, i, s);
                }
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""), config.getKey());
            }
        };
        try {

            config.getPlayerType();
            // getPlayer picks the shared loader by player type. A synchronous exception from start
            // is turned below into onError with code -1 and a matching error report.
            getPlayer(config).start(SdkContext.getContext(), config, loadCallback);
        } catch (Exception e) {
            if (callback != null) {
                LogUtils.debug(StringHelper.getString(""), StringHelper.getString(""), config.getKey());
                callback.onError(config, -1, e.getMessage());
            }
            if (adModel != null) {
                reportVideoError(config, adModel, SystemClock.elapsedRealtime() - loadStart, -1, e.getMessage());
            }
            LogUtils.debug(e);
        }
    }

    public static PluginValueSet parseLoadResult(int i, PluginRequest request, VideoConfig config, VideoLoader.Listener callback, long startTime, AdModel adModel) {
        try {
            // Defaults when the plugin replied but gave no usable video: main code -1000, sub-code
            // -5.
            int resultCode = -5;
            // A null request, response or value set gives sub-codes -2, -3 and -4 in turn, and
            // each still plays without the plugin result.
            if (request == null) {
                putResult(config, -1000, -2, StringHelper.getString(""), null, System.currentTimeMillis() - startTime);
                startPlayback(config, callback, adModel);
                return null;
            }
            PluginResponse playResponse = request.getResponse();
            if (playResponse == null) {
                putResult(config, -1000, -3, StringHelper.getString(""), null, System.currentTimeMillis() - startTime);
                startPlayback(config, callback, adModel);
                return null;
            }
            PluginValueSet callbackResult = playResponse.getValues();
            String errorMsg = null;
            int errorCode = -1000;

            if (callbackResult == null) {
                putResult(config, -1000, -4, StringHelper.getString(""), null, System.currentTimeMillis() - startTime);
                startPlayback(config, callback, adModel);
                return null;
            }
            // Slots 2, 3 and 4 of the value set are read as the video result, extra info and error
            // info.
            JSONObject video = callbackResult.objectValue(2, JSONObject.class);
            callbackResult.stringValue(5);
            JSONObject playResponseExtra = callbackResult.objectValue(3, JSONObject.class);
            JSONObject playResponseError = callbackResult.objectValue(4, JSONObject.class);

            // On success with a video object, both codes come from it, with defaults of -1 and
            // 200, and the stats are updated. On failure with an error object, only the message
            // changes, to that object's JSON text, and the codes stay -1000 and -5. Success
            // without a video keeps -1000 and -5 with a null message.
            if (playResponse.isSuccess() && video != null) {
                errorCode = video.optInt(StringHelper.getString(""), -1);
                resultCode = video.optInt(StringHelper.getString(""), 200);
                errorMsg = StringHelper.getString("");
                PlayStatsHelper.updateStats(config, video, errorCode, resultCode);
            } else if (!playResponse.isSuccess() && playResponseError != null) {
                errorMsg = playResponseError.toString();
            }
            // The result is recorded and playback started in every branch that does not throw. The
            // method returns null on every path.
            putResult(config, errorCode, resultCode, errorMsg, playResponseExtra, System.currentTimeMillis() - startTime);
            startPlayback(config, callback, adModel);
            return null;

        } catch (Exception e) {
            // An exception here means nothing is started and the listener is never told.
            e.getMessage();
        }
        return null;
    }

    public static void putResult(VideoConfig config, int code, int subCode, String errorMsg, JSONObject remoteErrorInfo, long duration) {
        // The six fields are written into the config's own report info object. A null report info
        // or a failing put is swallowed by the catch. org.json's put with a null value removes the
        // key, so a null message or null remote info leaves no entry.
        JSONObject jsonObject = config.getReportInfo();
        try {
            jsonObject.put(StringHelper.getString(""), code);
            jsonObject.put(StringHelper.getString(""), subCode);
            jsonObject.put(StringHelper.getString(""), errorMsg);
            jsonObject.put(StringHelper.getString(""), AdCacheCleaner.getState());
            jsonObject.put(StringHelper.getString(""), remoteErrorInfo);
            jsonObject.put(StringHelper.getString(""), duration);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static boolean isNetworkError(int type) {
        // Codes 3 and 4 are checked only in notifyPlayFailed, against the ad status code.
        return type == 3 || type == 4;
    }

    public static boolean isInteractiveType(int type) {
        // Codes 7 and 8 decide both plugin routing in playVideo and the failure end report in
        // notifyPlayFailed.
        return type == 8 || type == 7;
    }

    public static void reportVideoError(VideoConfig config, final AdModel adModel, long duration, int errorCode, String errorMsg) {
        // isReportAllowed always returns true, so this guard and the same guard in the other
        // report methods never stop a report.
        if (!isReportAllowed(config)) {
            return;
        }

        String tag = AppEnvUtils.getAdStatusString(adModel);
        JSONObject extraJson = VideoReporter.buildReportJson(config, null, -1, config.getPlayerType(), adModel, -1L);
        // The ClickEvent fields carry error data: start time holds the preload size, end time the
        // elapsed milliseconds, click count the error code, and target the message, or an empty
        // string when the message is empty.
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setUrl(config.getUrl());
        clickEvent.setStartTime((long) config.getPreloadSize());
        clickEvent.setEndTime(duration);
        clickEvent.setClickCount(errorCode);
        clickEvent.setTarget(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
        clickEvent.setSource("");
        clickEvent.setPlayer(config);
        VideoReporter.sendTotalEvent(new ReportEvent<ClickEvent>(adModel, tag, extraJson, clickEvent));
    }

    public static boolean isReportAllowed(VideoConfig config) {
        return true;
    }

    public static void reportVideoPlayed(VideoConfig config, final AdModel adModel) {
        if (!isReportAllowed(config)) {
            return;
        }
        // The reported position is the full file size when the whole file is preloaded, otherwise
        // the preload size.
        long playPosition = config.isPreloadAll() ? config.getFileSize() : config.getPreloadSize();
        String tag = AppEnvUtils.getAdStatusString(adModel);
        JSONObject extra = VideoReporter.buildReportJson(config, null, -1, config.getPlayerType(), adModel, -1L);
        ShowEvent showEvent = new ShowEvent(config.getUrl(), playPosition);
        showEvent.setPlayer(config);
        VideoReporter.sendLoadEvent(new ReportEvent<ShowEvent>(adModel, tag, extra, showEvent));
    }


    public static void reportVideoEnd(final VideoConfig config, final AdModel adModel, final long duration) {
        if (!isReportAllowed(config)) {
            return;
        }

        String tag = AppEnvUtils.getAdStatusString(adModel);
        JSONObject extra = VideoReporter.buildReportJson(config, null, -1, config.getPlayerType(), adModel, -1L);

        VideoStats videoStats = new VideoStats();
        videoStats.setUrl(config.getUrl());
        videoStats.setStartTime(config.getPreloadSize());
        videoStats.setEndTime(duration);
        videoStats.setPlayer(config);
        // The duration field carries 1 when the cache flag is 1 and 0 otherwise, while end time
        // carries the elapsed milliseconds.
        videoStats.setDuration(config.getCacheFlag() == 1 ? 1L : 0L);
        VideoReporter.sendFinishEvent(new ReportEvent<VideoStats>(adModel, tag, extra, videoStats));
    }

    public static void reportVideoLoad(VideoConfig config, final AdModel adModel) {
        if (!isReportAllowed(config)) {
            return;
        }

        String tag = AppEnvUtils.getAdStatusString(adModel);
        JSONObject extra = VideoReporter.buildReportJson(config, null, -1, config.getPlayerType(), adModel, -1L);
        // The load event is built from the URL and the preload size, then sent as a batch event.
        LoadEvent loadEvent = new LoadEvent(config.getUrl(), config.getPreloadSize());
        loadEvent.setPlayer(config);
        VideoReporter.sendBatchEvent(new ReportEvent<LoadEvent>(adModel, tag, extra, loadEvent));
    }

    public static void reportVideoStart(VideoConfig config2, AdModel adModel) {
        // A start report is the same load report sent for load type 400, so every onProgress
        // produces one.
        reportVideoLoad(config2, adModel);
    }

    public static void reportFailure(VideoConfig config2, AdModel adModel, long durationTime, int errorCode, String errorMsg) {
        reportVideoError(config2, adModel, durationTime, errorCode, errorMsg);
    }


    /**
     * Player type 1 gets a VideoPreloader and every other type gets a CacheLoader. Double-checked
     * locking on the class, together with the volatile fields, builds each loader at most once and
     * shares it across calls and threads.
     */
    public static VideoLoader getPlayer(VideoConfig config) {
        VideoLoader player;
        int type = config.getPlayerType();
        if (type == 1) {
            if (typeOnePlayer == null) {
                synchronized (VideoPluginLoader.class) {
                    if (typeOnePlayer == null) {
                        typeOnePlayer = new VideoPreloader();
                    }
                }
            }
            player = typeOnePlayer;
        } else {
            if (defaultPlayer == null) {
                synchronized (VideoPluginLoader.class) {
                    if (defaultPlayer == null) {
                        defaultPlayer = new CacheLoader();
                    }
                }
            }
            player = defaultPlayer;
        }
        return player;
    }

    public static void notifyPlayFailed(VideoConfig config, VideoLoader.Listener callback, AdModel adModel) {
        if (callback != null) {
            // Failure is signalled through onCompleted with -100, not onError, so a preload
            // listener receives it in onSuccess.
            callback.onCompleted(config, -100);
        }
        if (adModel != null) {
            // A zero-duration end report is sent only when the ad status code is 3, 4, 7 or 8.
            if (isInteractiveType(AppEnvUtils.getAdStatusCode(adModel)) || isNetworkError(AppEnvUtils.getAdStatusCode(adModel))) {
                VideoPluginLoader.reportVideoEnd(config, adModel, 0L);
            }
        }
    }

    /**
     * 播放视频的入口
     */
    public static void prepareAndPlay(final VideoConfig config, final VideoLoader.Listener callback) {

        if (config == null) {
            // With a null config, the listener receives null as the config.
            notifyPlayFailed(null, callback, null);
            return;
        }
        int time = config.getPreloadSize();
        boolean isVideoRead = config.isPreloadAll();
        final AdModel adModel = VideoPluginLoader.getAdInfo(config);
        // The config is rejected only when the preload size is 0 or less and preload-all is off. A
        // size of 0 with preload-all on goes ahead.
        if (time <= 0 && !isVideoRead) {
            notifyPlayFailed(config, callback, adModel);
            return;
        }
        // On the main thread, the work is queued as a named task on MainThreadExecutor instead of
        // running inline. On any other thread, playVideo runs on the calling thread.
        if (MainThreadExecutor.isMainThread()) {
            MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    playDirect(config, callback, adModel);
                }
            });
        } else {
            VideoPluginLoader.playVideo(config, callback, adModel);
        }
    }

    public static void playDirect(VideoConfig config, VideoLoader.Listener callback, AdModel adModel) {
        // This is equivalent to calling playVideo directly.
        VideoPluginLoader.playVideo(config, callback, adModel);
    }

    // Preloads a video: the listener hears when it is loaded or fails.
    public static void preload(VideoConfig config, final PreloadListener listener) {
        // This adapter routes progress into onCompleted. Because startPlayback also forwards
        // progress as completion, the listener's onSuccess can fire several times for one load, as
        // well as for the -100 failure code.
        prepareAndPlay(config, new VideoLoader.Listener() {
            @Override
            public void onProgress(VideoConfig videoConfig, int code) {
                onCompleted(videoConfig, code);
            }

            @Override
            public void onCompleted(VideoConfig videoConfig, int code) {
                if (listener != null) {
                    listener.onSuccess(videoConfig, code);
                }
            }

            @Override
            public void onError(VideoConfig videoConfig, int code, String message) {
                if (listener != null) {
                    listener.onError(videoConfig, code, message);
                }
            }
        });
    }
}
