// Stand-in for the video cache's CallAdapter: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache2;

public class CallAdapter {
}
