// Stand-in for the video component's host environment: no host hands in its HTTP client here, so there is none and the
// loaders build their own.
package com.bykv.vk.openvk.component.video.api;

import com.bytedance.sdk.component.http.client.CallAdapter;

public class VideoEnv {
    public static VideoEnv get() {
        return null;
    }

    public static CallAdapter getHttpClient() {
        return null;
    }

    public CallAdapter.CallAdapterFactory createBuilder() {
        return new CallAdapter.CallAdapterFactory(VideoEnv.class.getName());
    }
}
