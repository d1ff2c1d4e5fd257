// Stand-in for the ad SDK's RenderCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public interface RenderCallback {
    default void render(com.bytedance.sdk.component.adexpress.render.RenderRequest p0) {}
    default void setListener(com.bytedance.sdk.component.adexpress.dynamic.listener.RenderListener p0) {}
}
