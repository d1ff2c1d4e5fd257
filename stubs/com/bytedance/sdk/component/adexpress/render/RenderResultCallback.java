// Stand-in for the ad SDK's render result callback: told the renderable that rendered and its result, or the failure code.
package com.bytedance.sdk.component.adexpress.render;

public interface RenderResultCallback {
    void onRenderSuccess(ExpressRenderable renderable, ExpressRenderParams params);

    void onRenderFail(int code);
}
