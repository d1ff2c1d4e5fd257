/*
 * Keeps at most one CacheDownloader per request key, so concurrent loads of the same video share
 * one transfer and its callbacks. start and stop are synchronized on the class: start reuses or
 * creates the downloader and attaches the listener, and stop removes the entry and sets the
 * cancelled flag that the downloader's read loop checks.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.loader.VideoLoader;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;

import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public class CacheRegistry {
    /**
     * Keyed by VideoConfig.getKey(); an entry lives from the first start until stop is called for
     * that key.
     */
    public static final ConcurrentHashMap<String, CacheDownloader> tasks = new ConcurrentHashMap<>();

    public static synchronized void start(Context context, VideoConfig request, VideoLoader.Listener listener) {
        // A null request is logged and ignored.
        if (request == null) {
            VideoLogger.debug(StringHelper.getString("\u2004\u2006"));
            return;
        }

        CacheDownloader downloader = tasks.get(request.getKey());
        if (downloader == null) {
            downloader = new CacheDownloader(context, request);
            tasks.put(request.getKey(), downloader);
            // Remains of a stripped log call
            StringHelper.getString("\u2004\u2007");
            request.getRangeEnd();
            request.getKey();
        }
        downloader.addListener(listener);

        StringHelper.getString("\u2004\u2005");
        request.getRangeEnd();
        request.getKey();
    }

    public static synchronized void stop(VideoConfig request) {
        // Removing before cancelling means a later start with this key builds a fresh downloader
        // that resumes from the temp file.
        CacheDownloader downloader = tasks.remove(request.getKey());
        if (downloader != null) {
            downloader.setCancelled(true);
        }

        StringHelper.getString("\u2004\u2004");
        request.getRangeEnd();
        request.getKey();
    }
}
