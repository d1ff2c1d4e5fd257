// Stand-in for the video cache's VideoCallback: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.callback;

public class VideoCallback {
    public void invoke() {}
}
