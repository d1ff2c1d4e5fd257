// Stand-in for the ad SDK's image request: fetches the image at a URL and shows it in an ImageView.
package com.bytedance.sdk.openadsdk.network;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.media.ImageSource;

public class ImageLoader2 {
    private final String url;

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
}
