/*
 * Preloads an ad's video before display, choosing a full disk-cache download, a partial download
 * through a video cache proxy, or no download from the configured preload size limit. Each branch
 * records a download size and type on the AdTemplate. The result then sets the template's download
 * status, and failures go to InterstitialReporter and RealtimeReporter. The returned boolean is
 * true when the material is cached or nothing had to be fetched.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.RealtimeReporter;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.diskcache.manager.DiskCache;
import com.kwad.sdk.core.network.client.ProxyDownloader.DownloadResult;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.videocache.VideoProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import app.download.core.StringHelper;

public final class AdMaterialPreloader {

    public static boolean preload(@NonNull AdTemplate adTemplate) {
        boolean download;
        String preloadVideoUrl = AdTemplateChecker.getVideoUrl(AdInfoHelper.getAdInfo(adTemplate));
        // Without a video URL the method reports a failure and returns false before
        // reportPreloadStart, leaving size, type and status unset.
        if (TextUtils.isEmpty(preloadVideoUrl)) {
            InterstitialReporter.getInstance().reportPreloadFail(adTemplate, StringHelper.getString(""));
            return false;
        }
        InterstitialReporter.getInstance().reportPreloadStart(adTemplate);
        // Stays empty unless a download attempt fills it from its DownloadResult.
        String failReason = "";
        int preloadSizeLimit = AppConfigManager.getPreloadSizeLimit();
        if (preloadSizeLimit < 0) {
            // Negative limit: download the whole file into the disk cache
            File fileDownloadSync = DiskCache.getInstance().getCachedFile(preloadVideoUrl);
            // A valid cached file counts as success without a network request.
            if (FileUtils.isFileValid(fileDownloadSync)) {
                download = true;
            } else {
                DownloadResult downloadResult = new DownloadResult();
                download = DiskCache.getInstance().downloadToCache(preloadVideoUrl, downloadResult);
                failReason = downloadResult.msg;
            }
            // Uses the file looked up before any download, and a null lookup records size 0; type
            // 2 marks the full-file path.
            adTemplate.setDownloadSize(fileDownloadSync != null ? fileDownloadSync.length() : 0L);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeLimit > 0) {
            // Positive limit: cache only the first preloadSizeLimit KB through the video cache
            DownloadResult downloadResult2 = new DownloadResult();
            // Video cache type 1 or 2 selects createProxy with a third argument of 0 or 1; any
            // other value uses the default proxy.
            VideoProxy createDefaultProxy = AppConfigManager.getVideoCacheType() == 1 ? VideoCacheFactory.createProxy(ServiceProvider.getContext(), 1, 0) : AppConfigManager.getVideoCacheType() == 2 ? VideoCacheFactory.createProxy(ServiceProvider.getContext(), 1, 1) : VideoCacheFactory.createDefaultProxy(ServiceProvider.getContext());
            // The || skips the download when the URL is already cached; the limit is in KB, so 800
            // requests 819200 bytes.
            download = createDefaultProxy.isCached(preloadVideoUrl) || createDefaultProxy.download(preloadVideoUrl, preloadSizeLimit * 1024, downloadResult2, null);
            failReason = downloadResult2.msg;
            // The nominal limit is recorded, computed as a long, even when the video was already
            // cached; type 3 marks this path.
            adTemplate.setDownloadSize(preloadSizeLimit * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            // Zero limit: nothing is preloaded
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
            // A zero limit counts as success with type 1.
            download = true;
        }
        if (!download) {
            // Status 2 marks failure and status 1 success; on failure the realtime queue is
            // flushed before the error itself is reported.
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportPreloadFail(adTemplate, failReason);
            RealtimeReporter.flushRealtimeQueue();
            RealtimeReporter.reportError(failReason, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return download;
    }
}
