// Stand-in for the ad SDK's PlayableManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayableManager {
}
