// Stand-in for the ad SDK's BaseImageView: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.widget.image;

public class BaseImageView {
    public BaseImageView(android.content.Context p0) {}
    public BaseImageView() {}
    public void applyAttributes() {}
    public java.lang.String getComponentName() { return null; }
    public void setAttribute(java.lang.String p0, java.lang.String p1) {}
}
