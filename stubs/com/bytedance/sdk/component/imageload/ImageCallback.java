// Stand-in for the ad SDK's ImageCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.imageload;

public class ImageCallback<T> {
    public void onFailed(int p0, java.lang.String p1, java.lang.Throwable p2) {}
    public void onSuccess(com.bytedance.sdk.component.imageload.ImageResponse<android.graphics.Bitmap> p0) {}
}
