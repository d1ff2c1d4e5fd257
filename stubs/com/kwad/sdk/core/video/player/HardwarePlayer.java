// Stand-in for the ad SDK's hardware-decoding player (type 2): no video is rendered here
package com.kwad.sdk.core.video.player;

public class HardwarePlayer extends VideoPlayer {
    public final int liveBufferSize;
    public boolean liveMode;

    public HardwarePlayer(int liveBufferSize) {
        this.liveBufferSize = liveBufferSize;
    }

    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
