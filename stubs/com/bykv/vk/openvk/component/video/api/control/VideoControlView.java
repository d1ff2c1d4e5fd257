// Stand-in for the video component's control bar: the view whose buttons and seek bar drive a player, and what it hides.
package com.bykv.vk.openvk.component.video.api.control;

public interface VideoControlView {
    enum Feature {
        HIDE_CLOSE_BUTTON,
        HIDE_FULLSCREEN_BUTTON
    }
}
