// Stand-in for the ad SDK's ImageLoadCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class ImageLoadCallback {
    public void onFailed(int p0, java.lang.String p1, java.lang.Throwable p2) {}
    public void onSuccess(com.bytedance.sdk.component.image.ImageResponse p0) {}
}
