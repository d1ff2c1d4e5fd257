// Stand-in for the video cache's VideoPlayer: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api;

public class VideoPlayer {
}
