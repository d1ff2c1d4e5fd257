// Stand-in for the video cache's VideoController: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api;

public class VideoController {
    public int getVideoHeight() { return 0; }
    public int getVideoWidth() { return 0; }
}
