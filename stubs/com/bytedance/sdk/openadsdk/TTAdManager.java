// Stand-in for the ad SDK's manager: makes the ad loaders, which fill no request with no SDK present.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    default TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
        };
    }
}
