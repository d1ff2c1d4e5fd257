// Stand-in for the ad SDK's image request builder (obfuscated name): collects the request and loads it through ImageLoader2.
package com.bytedance.sdk.openadsdk.tt;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.an.k;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2;
import com.bytedance.sdk.openadsdk.media.ImageSource;

public class hc {
    private String url;
    private String hash;
    private String imageUrl;
    private int maxWidth;
    private int maxHeight;
    public Bitmap.Config bitmapConfig;
    public ImageView.ScaleType scaleType;
    public k priority;
    public boolean cacheController;
    private boolean forceNetwork;

    public static hc d(String url) {
        hc builder = new hc();
        builder.url = url;
        return builder;
    }

    public hc hc(String hash) {
        this.hash = hash;
        return this;
    }

    public hc d(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public hc hc(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public hc b(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public hc d(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    public hc d(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public hc d(k priority) {
        this.priority = priority;
        return this;
    }

    public hc d(boolean cacheController) {
        this.cacheController = cacheController;
        return this;
    }

    public hc hc(boolean forceNetwork) {
        this.forceNetwork = forceNetwork;
        return this;
    }

    public void d(LoadCallback callback) {
        d(callback, 0);
    }

    public void d(final LoadCallback callback, int loadOption) {
        String address = imageUrl != null && !imageUrl.isEmpty() ? imageUrl : url;
        new ImageLoader2().loadImage(new ImageSource(address, hash), new ImageLoader2.ImageCallback() {
            @Override
            public void onSuccess(ImageResponse imageResponse, AdLoadResult result) {
                if (callback != null) callback.onSuccess(imageResponse);
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                if (callback != null) callback.onFailed(code, message, throwable);
            }
        }, maxWidth, maxHeight, null, loadOption, null, forceNetwork);
    }
}
