// Stand-in for the video cache's VideoPlayCallback: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.preload;

public class VideoPlayCallback {
    public void onCacheFailed(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1, java.lang.String p2) {}
    public void onCacheSuccess(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1) {}
}
