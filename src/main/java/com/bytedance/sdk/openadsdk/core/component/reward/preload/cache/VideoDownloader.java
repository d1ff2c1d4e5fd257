/*
 * Downloads an ad's video into a cache directory chosen by ad type. It reports the outcome to an
 * optional callback and as a tracked event. startTimes records when each download starts, and
 * trackDownload removes that entry to compute the elapsed time. Ads that can show live are skipped
 * without any callback or event. A missing URL is reported with code -1, a network failure with
 * -2, and a finished response with its response code.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.preload.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.ResumableFileCache;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.zw.tt;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class VideoDownloader {

    /**
     * Keyed by AdModel, so two downloads of the same model at once share one entry, and the later
     * start time overwrites the earlier one.
     */
    public static final Map<AdModel, Long> startTimes = Collections.synchronizedMap(new HashMap<>());

    public static File getFile(String key, int adType) {
        // The file is named by key inside the directory returned for adType.
        return new File(tt.d(adType).hc(), key);
    }

    public static void download(
            final boolean isPreload,
            final AdModel ad,
            final Callback2<Object> callback
    ) {
        // 直播直接返回
        if (LiveMetricsHelper.canShowLive(ad)) {
            return;
        }

        // The start time is recorded before the URL check, so the missing-URL path also reports an
        // elapsed time.
        startTimes.put(ad, SystemClock.elapsedRealtime());

        if (TextUtils.isEmpty(VideoPlayInfo.getVideoUrl(ad))) {
            // 视频预加载失败
            if (callback != null) {
                callback.onResult(Boolean.FALSE, null);
            }
            trackDownload(isPreload, false, ad, -1L, StringHelper.getString(""));
            return;
        }
        String downloadUrl = VideoPlayInfo.getVideoUrl(ad);
        // The file name comes from the playable URL while the data comes from the video URL, so
        // both must be present for the expected cache file.
        final File realFile = getFile(VideoPlayInfo.getPlayableUrl(ad), ad.getAdType());
        ResumableFileCache cache = AdCoreLoader.getInstance().getNetClient().newDownloadRequest();
        cache.setUrl(downloadUrl);
        cache.setCachePaths(realFile.getParent(), realFile.getName());
        cache.enqueue(new ResponseCallback() {
            @Override
            public void onFailure(BaseRequest request, IOException e) {
                // 视频预加载失败
                if (callback != null) {
                    callback.onResult(false, null);
                }

                LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));

                reportResult(isPreload, false, ad, -2, e.getMessage());
            }

            @Override
            public void onResponse(BaseRequest request, HttpResponse response) {
                boolean result = false;
                // Success requires both a successful response and an existing downloaded file.
                if (response.isSuccess() && response.getFile() != null && response.getFile().exists()) {
                    result = true;
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                    LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }

                    LogUtils.d(StringHelper.getString(""), StringHelper.getString(""));
                }
                // The response code is passed in the downloadSize slot of the report.
                reportResult(isPreload, result, ad, response.getCode(), response.getMessage());
            }
        });
    }

    public static void reportResult(
            boolean isPreload, boolean result,
            AdModel ad,
            long downloadSize, String message
    ) {
        trackDownload(isPreload, result, ad, downloadSize, message);
    }

    public static void trackDownload(
            boolean isPreload,
            boolean result,
            AdModel ad,
            long downloadSize,
            String message
    ) {
        Long startTime = startTimes.remove(ad);
        // Elapsed time is 0 when no start entry is left, for example when the same model is
        // tracked a second time.
        long elapsedTime = startTime == null ? 0 : SystemClock.elapsedRealtime() - startTime;
        String eventTag = StringHelper.getString(result ?
                "" : "");
        // The message is reported only for failures.
        String interaction = result ? null : message;


        Map<String, Object> event = AppEnvUtils.buildReportParams(result, ad, elapsedTime, downloadSize, interaction);
        // The event label differs between preload and non-preload downloads.
        String label = StringHelper.getString(isPreload ? "" : "");

        EventLogger.reportMapEvent4(ad, label, eventTag, event);
    }


    /**
     * Within this class, every call passes null as value and signals the outcome only through
     * result.
     */
    public interface Callback2<T> {
        void onResult(boolean result, T value);
    }
}
