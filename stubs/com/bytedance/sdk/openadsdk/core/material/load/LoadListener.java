// Stand-in for the ad SDK's LoadListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.material.load;

/**
 * Hears how the load of an ad's material ended: loaded, failed, or not done in time.
 */
public interface LoadListener {
    void onSuccess(Object result);

    void onError(int code, String msg);

    void onTimeout(Object result);
}
