// Stand-in for the ad SDK's PreloadCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component.reward.preload;

/**
 * Hears how a reward ad preload ended, and gives the time its caller last asked for it.
 */
public interface PreloadCallback {
    void onSuccess(Object result);

    void onError(int code, String msg);

    void onTimeout(Object result);

    long getUpdateTime();
}
