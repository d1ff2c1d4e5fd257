// Stand-in for the ad SDK's image request: fetches the image at a URL and shows it in an ImageView.
package com.bytedance.sdk.openadsdk.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.media.ImageSource;

public class ImageLoader2 {
    private final String url;
    public int type;
    public Bitmap.Config bitmapConfig;

    private ImageLoader2(String url) {
        this.url = url;
    }

    public static ImageLoader2 with(String url) {
        return new ImageLoader2(url);
    }

    public void into(final ImageView imageView) {
        new com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2().loadImage(new ImageSource(url, null),
                new com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2.ImageCallback() {
                    @Override
                    public void onSuccess(ImageResponse imageResponse, AdLoadResult result) {
                        final Object data = imageResponse.getData();
                        if (data instanceof Bitmap) {
                            ThreadUtils.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap((Bitmap) data);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String message, Throwable throwable) {
                    }
                }, 0, 0, null, 0, null, false);
    }

    // The image at the address, read from the network; the id names it in the image cache, which is not kept here.
    public static java.io.InputStream openStream(String url, String imageId) throws java.io.IOException {
        return url == null ? null : new java.net.URL(url).openStream();
    }

    public ImageLoader2 setType(int type) {
        this.type = type;
        return this;
    }

    public ImageLoader2 setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    public void load(LoadCallback callback) {
        load(callback, 0);
    }

    /** Fetches the image and hands it to the callback, or tells it the load failed. */
    public void load(final LoadCallback callback, int loadType) {
        new com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2().loadImage(new ImageSource(url, null),
                new com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2.ImageCallback() {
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
                }, 0, 0, null, loadType, null, false);
    }

    public static ImageLoader2 from(com.bytedance.sdk.openadsdk.core.settings2.ImageInfo image) {
        return new ImageLoader2(image == null ? null : image.getUrl());
    }

    /** Fetches the image with the request's settings, only for it to be in the cache; nobody waits for it. */
    public void load(com.bytedance.sdk.openadsdk.core.request.RequestConfig config) {
        load((LoadCallback) null, config == null ? 0 : config.type);
    }
}
