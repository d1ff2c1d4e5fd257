// Stand-in for the ad SDK's image request builder: loads the image at an address through the SDK's image loader.
package com.bytedance.sdk.openadsdk.image;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2;
import com.bytedance.sdk.openadsdk.media.ImageSource;

public class ImageLoader {
    private final String url;

    private ImageLoader(String url) {
        this.url = url;
    }

    public static ImageLoader load(String url) {
        return new ImageLoader(url);
    }

    /** The cache and bitmap format the caller asks for; the image loader below keeps and decodes as it always does. */
    public int cacheType;
    public android.graphics.Bitmap.Config bitmapConfig;

    public ImageLoader setCacheType(int cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    public ImageLoader setBitmapConfig(android.graphics.Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    public void into(LoadCallback callback) {
        start(callback);
    }

    public void start(final LoadCallback callback) {
        new ImageLoader2().loadImage(new ImageSource(url, null), new ImageLoader2.ImageCallback() {
            @Override
            public void onSuccess(ImageResponse imageResponse, AdLoadResult result) {
                if (callback != null) {
                    callback.onSuccess(imageResponse);
                }
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(code, message, throwable);
                }
            }
        }, 0, 0, null, 0, null, false);
    }
}
