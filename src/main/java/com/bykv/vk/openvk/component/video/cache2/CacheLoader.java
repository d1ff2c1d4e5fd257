/*
 * Implements VideoLoader by passing each start call to CacheRegistry, which joins or creates the
 * downloader for the request key, then logs and calls VideoCacheManager.release.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.loader.VideoLoader;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.impl.VideoCacheManager;

import app.download.core.StringHelper;

public class CacheLoader implements VideoLoader {
    @Override
    public void start(Context context, VideoConfig request, Listener listener) {
        CacheRegistry.start(context, request, listener);
        VideoLogger.debug(StringHelper.getString("\u2002\u2006"));
        VideoCacheManager.release();
    }
}
