// Stand-in for the video component's play state listener: progress, buffering timeout, error and end of a play.
package com.bykv.vk.openvk.component.video.api.control.listener;

public interface VideoStateListener {
    void onProgressUpdate(long position, long duration);

    void onBufferingTimeout();

    void onError(long playDuration, int percent);

    void onComplete(long playDuration, int percent);
}
