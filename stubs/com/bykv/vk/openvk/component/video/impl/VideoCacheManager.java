// Stand-in for the video cache's VideoCacheManager: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.impl;

public class VideoCacheManager {
    public static void release() {}
}
