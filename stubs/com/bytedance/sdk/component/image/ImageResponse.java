// Stand-in for the ad SDK image loader: a loaded image (Bitmap or bytes).
package com.bytedance.sdk.component.image;

import java.util.Map;

public class ImageResponse {
    public final Object data;
    public final Map<String, String> headers;
    public final boolean gif;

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
}
