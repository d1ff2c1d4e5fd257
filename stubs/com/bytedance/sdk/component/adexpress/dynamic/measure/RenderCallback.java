// Stand-in for the ad SDK's dynamic renderer contract: takes a listener and renders a request for it.
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.dynamic.listener.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;

public interface RenderCallback {
    void setListener(RenderListener listener);

    void render(RenderRequest request);
}
