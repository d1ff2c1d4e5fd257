// Stand-in for the video cache's c: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.media;

public class c {
}
