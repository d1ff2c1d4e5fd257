// Stand-in for the video cache's VideoControlCallback: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.control;

public class VideoControlCallback {
}
