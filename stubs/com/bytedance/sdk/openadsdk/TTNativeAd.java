// Stand-in for the ad SDK's native ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTNativeAd {
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
