// Stand-in for the ad SDK's video player base: no video is rendered here
package com.kwad.sdk.core.video.player;

public abstract class VideoPlayer implements PlayerHandle {
}
