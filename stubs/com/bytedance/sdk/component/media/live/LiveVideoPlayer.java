// Stand-in for the ad SDK's LiveVideoPlayer: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.media.live;

public class LiveVideoPlayer {
}
