// Stand-in for the video cache's DefaultVideoPlayer: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.config.player;

public class DefaultVideoPlayer {
}
