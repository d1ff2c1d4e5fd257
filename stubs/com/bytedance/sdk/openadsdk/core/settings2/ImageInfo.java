// Stand-in for the ad SDK's ImageInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class ImageInfo {
    public java.lang.Object getHeight() { return null; }
    public java.lang.Object getSize() { return null; }
    public java.lang.Object getType() { return null; }
    public java.lang.Object getUrl() { return null; }
    public java.lang.Object getWidth() { return null; }
    public boolean isValid() { return false; }
    public void setHeight(int p0) {}
    public void setUrl(java.lang.String p0) {}
    public void setWidth(int p0) {}
}
