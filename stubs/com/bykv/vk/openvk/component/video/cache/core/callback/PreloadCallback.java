// Stand-in for the video cache's PreloadCallback: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.callback;

public class PreloadCallback {
}
