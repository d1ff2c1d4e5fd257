// Stand-in for the ad SDK's cross-process permission callback: hands the result to the wrapped callback.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback2;

import com.bytedance.sdk.openadsdk.core.appenv.PermissionHelper;

public class PermissionCallbackStub {
    private final PermissionHelper.PermissionCallback callback;

    public PermissionCallbackStub(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    public void onGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    public void onDenied(String reason) {
        if (callback != null) {
            callback.onDenied(reason);
        }
    }
}
