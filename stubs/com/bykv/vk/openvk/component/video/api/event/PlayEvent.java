// Stand-in for the video cache's PlayEvent: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.event;

public class PlayEvent {
}
