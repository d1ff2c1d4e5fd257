// Stand-in for the ad SDK's widget style: the current progress of its ripple effect.
package com.bytedance.adsdk.ugeno.node;

public interface ViewStyle {
    float getRipple();
}
