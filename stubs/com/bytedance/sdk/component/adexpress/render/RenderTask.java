// Stand-in for the ad SDK's render task: one way of rendering an ad, started with the chain's callback and released after.
package com.bytedance.sdk.component.adexpress.render;

public interface RenderTask {
    boolean start(RenderTaskCallback callback);

    void release();
}
