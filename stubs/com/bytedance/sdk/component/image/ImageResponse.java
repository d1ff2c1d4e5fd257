// Stand-in for the ad SDK image loader: a loaded image (Bitmap or bytes).
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

import java.util.Map;

public class ImageResponse {
    public final Object data;
    public final Map<String, String> headers;
    public final boolean gif;
    /** Milliseconds the image took to come, where the loader measured it. */
    public long costTime;

    public ImageResponse(Object data, Map<String, String> headers, boolean gif) {
        this.data = data;
        this.headers = headers;
        this.gif = gif;
    }

    public Object getData() {
        return data;
    }

    public boolean isGif() {
        return gif;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public long getCostTime() {
        return costTime;
    }

    /** The size and density of the image, when it came decoded; else null. */
    public ImageInfo getImageInfo() {
        return data instanceof Bitmap ? new ImageInfo((Bitmap) data) : null;
    }

    public static class ImageInfo {
        public final int width;
        public final int height;
        public final int density;

        public ImageInfo(Bitmap bitmap) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.density = bitmap.getDensity();
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDensity() {
            return density;
        }
    }
}
