// Stand-in for the ad SDK's system media player (type 1): no video is rendered here
package com.kwad.sdk.core.video.player;

public class SystemPlayer extends VideoPlayer {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
