package com.bykv.vk.openvk.component.video.api.listener;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

/**
 * Hears whether a video got into the cache before it plays.
 */
public interface PreloadListener {
    void onSuccess(VideoConfig config, int cacheType);

    void onError(VideoConfig config, int errorCode, String errorMsg);
}
