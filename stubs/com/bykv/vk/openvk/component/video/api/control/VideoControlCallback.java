// Stand-in for the video component's control callback: what the control bar tells the controller that drives a player.
package com.bykv.vk.openvk.component.video.api.control;

import android.view.View;

public interface VideoControlCallback {
    void onSeekStart(VideoControlView controlView, int progress);

    void onSeekChanging(VideoControlView controlView, int progress, boolean fromUser);

    void onSeekEnd(VideoControlView controlView, int progress);

    void onVideoAreaClick(VideoControlView controlView, View view, boolean showControls, boolean fromUser);

    void onPlayPauseClick(VideoControlView controlView, View view);

    void onFullScreenClick(VideoControlView controlView, View view);

    void onExtraClick(VideoControlView controlView, View view);

    void onCloseClick(VideoControlView controlView, View view);

    void onBackClick(VideoControlView controlView, View view);
}
