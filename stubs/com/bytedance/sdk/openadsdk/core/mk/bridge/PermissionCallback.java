// Stand-in for the ad SDK's PermissionCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

public class PermissionCallback {
    public void onError(java.lang.String p0) {}
    public void onSuccess() {}
}
