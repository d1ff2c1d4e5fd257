// Stand-in for the ad SDK's StageListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public interface StageListener {
    default void onStageEnd(java.lang.String p0, com.bytedance.sdk.component.image.ImageRequest p1) {}
    default void onStageStart(java.lang.String p0, com.bytedance.sdk.component.image.ImageRequest p1) {}
}
