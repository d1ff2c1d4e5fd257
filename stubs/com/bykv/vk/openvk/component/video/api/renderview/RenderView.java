// Stand-in for the video cache's RenderView: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.renderview;

public class RenderView {
}
