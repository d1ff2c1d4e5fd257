// Stand-in for the video cache's VideoSizeChecker: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.cache;

public class VideoSizeChecker {
}
