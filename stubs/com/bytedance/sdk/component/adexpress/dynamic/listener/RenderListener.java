// Stand-in for the ad SDK's dynamic render listener: told the rendered root node.
package com.bytedance.sdk.component.adexpress.dynamic.listener;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode;

public interface RenderListener {
    void onRenderSuccess(ElementNode root);
}
