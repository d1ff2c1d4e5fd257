// Stand-in for the ad SDK's RenderCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public interface RenderCallback {
    default void onRenderFailed(int p0, java.lang.String p1) {}
    default void onRenderSuccess(android.view.View p0, com.bytedance.sdk.component.adexpress.render.ExpressRenderParams p1) {}
    default void onRenderSuccess(com.bytedance.sdk.component.widget.SSWebView p0, com.bytedance.sdk.component.adexpress.render.ExpressRenderParams p1) {}
    default void reportError(int p0, java.lang.String p1) {}
}
