// Stand-in for the video component's preload listener: told when a video's preload is done or failed.
package com.bykv.vk.openvk.component.video.api.listener;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

public interface PreloadListener {
    void onSuccess(VideoConfig config, int code);

    void onError(VideoConfig config, int code, String message);
}
