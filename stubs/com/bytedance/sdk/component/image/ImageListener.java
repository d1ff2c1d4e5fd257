// Stand-in for the ad SDK's ImageListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class ImageListener {
    public void onEvent(int p0, java.lang.Object p1) {}
}
