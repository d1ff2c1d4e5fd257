// Stand-in for the ad SDK's core loader: hands out the image loader.
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2;

public class AdCoreLoader {
    private static final AdCoreLoader INSTANCE = new AdCoreLoader();
    private final ImageLoader2 imageLoader = new ImageLoader2();

    public static AdCoreLoader getInstance() {
        return INSTANCE;
    }

    public ImageLoader2 getImageLoader() {
        return imageLoader;
    }
}
