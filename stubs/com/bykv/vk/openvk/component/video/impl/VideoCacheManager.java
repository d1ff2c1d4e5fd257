// Stand-in for the video component's player cache manager: it holds nothing here, so release has nothing to free.
package com.bykv.vk.openvk.component.video.impl;

public class VideoCacheManager {
    public static void release() {
    }
}
