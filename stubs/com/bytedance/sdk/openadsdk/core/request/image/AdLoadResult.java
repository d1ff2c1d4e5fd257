// Stand-in for the ad SDK's image load result: whether the image was decoded.
package com.bytedance.sdk.openadsdk.core.request.image;

public class AdLoadResult {
    private final boolean success;

    public AdLoadResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
