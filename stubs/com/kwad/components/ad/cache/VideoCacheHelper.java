// Stand-in for the ad SDK's ad video cacher: prefetches the start of the ad's video through the video cache proxy
package com.kwad.components.ad.cache;

import android.text.TextUtils;

import com.kwad.sdk.core.network.client.ProxyDownloader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.videocache.VideoProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;

public final class VideoCacheHelper {
    private VideoCacheHelper() {
    }

    /** Caches the first adVideoPreCacheSize KB of the ad's video (all of it when the size is not positive). */
    public static void cacheVideo(AdTemplate adTemplate, boolean preload, AdVideoPreCacheConfig config, VideoCacheListener listener) {
        String url = AdTemplateChecker.getVideoUrl(AdInfoHelper.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(url)) {
            listener.onCacheFailed();
            return;
        }
        VideoProxy proxy = VideoCacheFactory.createDefaultProxy(ServiceProvider.getContext());
        int sizeKb = config == null ? 0 : config.adVideoPreCacheSize;
        boolean cached = proxy.isCached(url)
                || proxy.download(url, sizeKb > 0 ? sizeKb * 1024 : -1, new ProxyDownloader.DownloadResult(), null);
        if (cached) {
            listener.onCacheSuccess();
        } else {
            listener.onCacheFailed();
        }
    }
}
