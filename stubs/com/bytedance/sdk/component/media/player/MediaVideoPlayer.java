// Stand-in for the ad SDK's MediaVideoPlayer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.media.player;

public class MediaVideoPlayer {
}
