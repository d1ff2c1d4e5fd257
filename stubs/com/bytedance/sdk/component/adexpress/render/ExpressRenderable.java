// Stand-in for the ad SDK's express-ad renderable: its kind, its view, and the template it loads and lays out.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface ExpressRenderable {
    int getType();

    View getView();

    void loadTemplate(RenderCallback callback);

    void onLayoutChanged(ExpressRenderParams params);
}
