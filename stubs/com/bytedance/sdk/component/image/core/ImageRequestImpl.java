// Stand-in for the image loader's request: no image loader runs, so no request is ever made or fails.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.image.ImageRequest;

public abstract class ImageRequestImpl implements ImageRequest {
    public FailInfo getFailInfo() {
        return null;
    }
}
