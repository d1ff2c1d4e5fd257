// Stand-in for the video cache's VideoStateListener: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.control.listener;

public class VideoStateListener {
}
