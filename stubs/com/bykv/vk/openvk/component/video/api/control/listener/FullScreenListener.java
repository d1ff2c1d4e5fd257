// Stand-in for the video component's full-screen listener: told when a player enters or leaves full screen.
package com.bykv.vk.openvk.component.video.api.control.listener;

public interface FullScreenListener {
    void onFullScreenChanged(boolean fullScreen);
}
