// Stand-in for the ad SDK's SplashLoader, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.splash.base.loader;

import com.bytedance.sdk.openadsdk.core.component.splash.base.common.SplashLoaderCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResponse;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;

/**
 * Loads the material (image or video) of a splash ad.
 */
public interface SplashLoader {
    void load(SplashLoadParams params, SplashLoaderCallback<SplashResponse, SplashResult> callback);
}
