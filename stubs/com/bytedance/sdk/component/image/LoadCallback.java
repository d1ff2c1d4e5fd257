// Stand-in for the ad SDK image loader: result of a load.
package com.bytedance.sdk.component.image;

public interface LoadCallback {
    void onSuccess(ImageResponse response);

    void onFailed(int code, String message, Throwable throwable);
}
