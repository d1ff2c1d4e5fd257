// Stand-in for the video cache's PreloadListener: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.listener;

public class PreloadListener {
    public void onError(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1, java.lang.String p2) {}
    public void onSuccess(com.bykv.vk.openvk.component.video.api.media.VideoConfig p0, int p1) {}
}
