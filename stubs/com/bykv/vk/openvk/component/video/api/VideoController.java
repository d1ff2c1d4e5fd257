// Stand-in for the ad SDK's VideoController: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api;

public class VideoController {
}
