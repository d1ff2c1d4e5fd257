/*
 * Adapts the SDK image loader to a two-method ImageLoadListener, and turns raw image bytes into a
 * Drawable.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.request.image.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.request.image.ImageLoader2;
import com.bytedance.sdk.openadsdk.media.ImageSource;

import app.download.core.StringHelper;

public class ImageLoadHelper {

    /**
     * Null or empty data, or any throwable raised while decoding, yields a transparent
     * ColorDrawable(0) instead of an exception. Otherwise the whole array is decoded.
     */
    public static Drawable decodeDrawable(byte[] data, int length) {
        if (data == null || data.length <= 0) {
            return new ColorDrawable(0);
        }

        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return new BitmapDrawable(bitmap);
        } catch (Throwable ignored) {
            return new ColorDrawable(0);
        }
    }

    /**
     * Logs the source, then forwards every argument unchanged to AdCoreLoader's image loader. Each
     * loader callback is mapped to one listener call, and a null loadListener silently drops the
     * outcome.
     */
    public static void loadImage(
            ImageSource source,
            int width,
            int height,
            ImageLoadListener loadListener,
            String tag,
            int loadType,
            ImageListener imageListener,
            boolean forceNetwork) {
        LogUtils.log(StringHelper.getString(""), StringHelper.getString("") + source);
        AdCoreLoader.getInstance().getImageLoader().loadImage(source, new ImageLoader2.ImageCallback() {
            @Override
            public void onSuccess(ImageResponse imageResponse, AdLoadResult result) {
                // The loader can report onSuccess with a result that is not successful. That case
                // is passed on as onFailure, so listeners see success only for a successful
                // AdLoadResult.
                if (result.isSuccess()) {
                    if (loadListener != null) {
                        loadListener.onSuccess(result, imageResponse);
                    }
                } else if (loadListener != null) {
                    loadListener.onFailure();
                }
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                if (loadListener != null) {
                    loadListener.onFailure();
                }
            }
        }, width, height, tag, loadType, imageListener, forceNetwork);
    }

    /**
     * onFailure carries no code or cause: loader errors and unsuccessful results look the same to
     * the listener.
     */
    public interface ImageLoadListener {
        void onSuccess(AdLoadResult result, ImageResponse response);

        void onFailure();
    }
}
