// Stand-in for the ad SDK's VideoConfig: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.media;

public class VideoConfig {
    public java.lang.Object getCacheDir() { return null; }
    public void getCacheKey() {}
    public java.lang.Object getConnectTimeout() { return null; }
    public java.lang.Object getKey() { return null; }
    public int getLimit() { return 0; }
    public int getRangeEnd() { return 0; }
    public java.lang.Object getReadTimeout() { return null; }
    public java.lang.Object getTag() { return null; }
    public int getTotalLength() { return 0; }
    public java.lang.Object getUrl() { return null; }
    public java.lang.Object getWriteTimeout() { return null; }
    public boolean isFullRange() { return false; }
    public void setStatus(int p0) {}
}
