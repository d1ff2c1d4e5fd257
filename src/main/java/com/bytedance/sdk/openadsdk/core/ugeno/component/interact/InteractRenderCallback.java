package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.render.ExpressRenderParams;

import java.util.HashMap;

import app.download.core.StringHelper;

/**
 * Receives the outcome of rendering an interact template for the PostRenderTask that owns it and
 * feeds it back into that task's InteractComponent. On error it runs the component's failure
 * handler on the container and reports the code, message and component type to the listener. On
 * success it installs the view as the anchor and hands it to showInteractView.
 */
class InteractRenderCallback implements com.bytedance.sdk.component.adexpress.render.RenderCallback {
    private final PostRenderTask owner;

    InteractRenderCallback(PostRenderTask owner) {
        this.owner = owner;
    }

    @Override
    public void reportError(int errorCode, String message) {
        owner.component.failureHandler.handle(owner.group);
        HashMap<String, Object> info = new HashMap<>();
        info.put(StringHelper.getString(""), errorCode);
        info.put(StringHelper.getString(""), message);
        info.put(StringHelper.getString(""), owner.component.getType());
        owner.component.listener.onResult(false, info);
    }

    @Override
    public void onRenderSuccess(View view, ExpressRenderParams params) {
        // A null view on success is ignored without reporting anything.
        if (view == null) {
            return;
        }

        owner.component.anchorView = view;
        // Hidden first, so the makeAnchorVisible call at the end reveals it only if onShow has
        // already fired.
        owner.component.anchorView.setVisibility(View.GONE);
        boolean replaced = false;
        // replaced is true only when the rendered root is a ViewGroup whose first child is GONE.
        if (owner.component.anchorView instanceof ViewGroup && ((ViewGroup) owner.component.anchorView).getChildCount() > 0) {
            View child = ((ViewGroup) owner.component.anchorView).getChildAt(0);
            replaced = child != null && child.getVisibility() == View.GONE;
        }
        owner.component.showInteractView(owner.group, owner.view, owner.component.anchorView, owner.flag, replaced, owner.component.expressView.getResult(), owner.component.clickHandler);
        owner.component.makeAnchorVisible();
    }
}
