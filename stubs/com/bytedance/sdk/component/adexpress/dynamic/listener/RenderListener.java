// Stand-in for the ad SDK's RenderListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.listener;

public class RenderListener {
    public void onRenderSuccess(com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode p0) {}
}
