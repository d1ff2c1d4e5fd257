// Stand-in for the ad SDK image loader: wraps a loaded value for the callback.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.ImageResponse;

import java.util.Map;

public class ResultFactory {
    public ImageResponse create(LoadContext ctx, Object value, Map<String, String> headers, boolean gif) {
        return new ImageResponse(value, headers, gif);
    }
}
