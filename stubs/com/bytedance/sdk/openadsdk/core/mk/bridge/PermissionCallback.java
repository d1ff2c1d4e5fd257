// Stand-in for the ad SDK's PermissionCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

/** Told whether the permissions that the bridge asked the host for were granted. */
public interface PermissionCallback {

    void onSuccess();

    void onError(String errMsg);
}
