// Stand-in for the ad SDK's template animation listener: told when an animation starts and ends.
package com.bytedance.adsdk.ugeno.animation;

public interface AnimationListener {
    void onStart();

    void onEnd();
}
