// Stand-in for the ad SDK's CallAdapter: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache;

public class CallAdapter {
}
