// Stand-in for the video component's loader: starts fetching a video and tells a listener of its progress, end or failure.
package com.bykv.vk.openvk.component.video.api.loader;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

public interface VideoLoader {
    void start(Context context, VideoConfig request, Listener listener);

    interface Listener {
        void onProgress(VideoConfig request, int code);

        void onCompleted(VideoConfig request, int code);

        void onError(VideoConfig request, int code, String message);
    }
}
