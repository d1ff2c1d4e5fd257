// Stand-in for the ad SDK's AnimationListener: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.animation;

public interface AnimationListener {
    default void onEnd() {}
    default void onStart() {}
    default void refresh() {}
    default void retry() {}
}
