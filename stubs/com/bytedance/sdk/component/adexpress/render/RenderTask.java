// Stand-in for the ad SDK's RenderTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public interface RenderTask {
    default void release() {}
    default boolean start(com.bytedance.sdk.component.adexpress.render.RenderTaskCallback p0) { return false; }
}
