// Stand-in for the video SDK's preload callback: a preload task's caller.
package com.bykv.vk.openvk.component.video.cache.core.callback;

public interface PreloadCallback {
}
