// Stand-in for the video cache's VideoEnv: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api;

public class VideoEnv {
    public static com.bykv.vk.openvk.component.video.api.VideoEnv.Get get() { return null; }
    public static com.bykv.vk.openvk.component.video.api.VideoEnv.HttpClient getHttpClient() { return null; }
    public static class Get {
        public com.bytedance.sdk.component.net.core.CallAdapter.CallAdapterFactory createBuilder() { return null; }
        public java.lang.Object invoke(org.json.JSONObject p0, java.lang.Object[] p1) { return null; }
    }
    public static class HttpClient extends com.bytedance.sdk.component.net.client.CallAdapter {
        public com.bytedance.sdk.component.net.core.CallAdapter.CallAdapterFactory newBuilder() { return null; }
    }
}
