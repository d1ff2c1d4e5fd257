// Stand-in for the video cache's VideoKey: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.player;

public class VideoKey {
}
