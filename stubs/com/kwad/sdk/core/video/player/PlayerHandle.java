// Stand-in for the ad SDK's video player handle
package com.kwad.sdk.core.video.player;

public interface PlayerHandle {
    int getMediaPlayerType();
}
