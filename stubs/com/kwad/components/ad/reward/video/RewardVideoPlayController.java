// Stand-in for the ad SDK's player of the reward video: no reward video plays here, so nothing has played.
package com.kwad.components.ad.reward.video;

public class RewardVideoPlayController {

    /** How long the video has played, in milliseconds. */
    public long getPlayDuration() {
        return 0L;
    }

    /** Resumes the video; no reward video plays here, so there is nothing to resume. */
    public void resume() {
    }

    /** Pauses the video; no reward video plays here, so there is nothing to pause. */
    public void pause() {
    }

    /** Moves the video to its end; no reward video plays here. */
    public void skipToEnd() {
    }

    /** Frees the player; no reward video plays here. */
    public void release() {
    }
}
