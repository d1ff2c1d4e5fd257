// Stand-in for the image loader's request: what a stage listener reads of a request.
package com.bytedance.sdk.component.image;

public interface ImageRequest {
    String getRequestId();

    String getUrl();

    String getCacheKey();

    String getSource();
}
