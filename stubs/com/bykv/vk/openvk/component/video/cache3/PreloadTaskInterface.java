// Stand-in for the video SDK's cache task: a task that runs on the preload or proxy threads.
package com.bykv.vk.openvk.component.video.cache3;

public interface PreloadTaskInterface extends Runnable {
}
