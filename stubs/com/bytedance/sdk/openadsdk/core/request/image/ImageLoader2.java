// Stand-in for the ad SDK's ImageLoader2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.request.image;

public class ImageLoader2 {
    public static class ImageCallback {
        public void onError(int p0, java.lang.String p1, java.lang.Throwable p2) {}
        public void onSuccess(com.bytedance.sdk.component.image.ImageResponse p0, com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult p1) {}
    }
}
