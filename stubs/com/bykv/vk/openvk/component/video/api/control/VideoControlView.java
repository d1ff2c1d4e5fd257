// Stand-in for the video cache's VideoControlView: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.control;

public class VideoControlView {
}
