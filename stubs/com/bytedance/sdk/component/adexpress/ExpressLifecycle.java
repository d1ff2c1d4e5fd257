// Stand-in for the ad SDK's ExpressLifecycle: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress;

public interface ExpressLifecycle {
    default int getType() { return 0; }
    default android.view.View getView() { return null; }
    default void loadTemplate(com.bytedance.sdk.component.adexpress.render.RenderCallback p0) {}
    default void onActivityDestroyed(android.app.Activity p0) {}
    default void onAdEvent(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.DownloadModel p2) {}
    default void onAdEventWithCode(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.DownloadModel p2, int p3) {}
    default void onLayoutChanged(com.bytedance.sdk.component.adexpress.render.ExpressRenderParams p0) {}
}
