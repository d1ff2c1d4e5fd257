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
