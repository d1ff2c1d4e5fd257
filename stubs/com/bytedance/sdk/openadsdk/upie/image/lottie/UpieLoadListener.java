// Stand-in for the ad SDK's animated-material load listener: told whether the material loaded.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

import java.util.Map;

public interface UpieLoadListener {
    void onLoadFailed(int errorCode, String errorMessage);

    void onLoadSuccess(Map<String, Object> customData);
}
