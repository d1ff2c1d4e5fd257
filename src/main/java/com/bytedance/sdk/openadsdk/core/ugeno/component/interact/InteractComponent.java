/*
 * Drives one interactive ad overlay. It reads the template title, URL and display type from the
 * ad's interaction config, then takes the template from cache or loads it asynchronously.
 * Rendering is posted onto the container's message queue through PostRenderTask. The render result
 * becomes anchorView, which stays hidden until rendering has finished and the callback has
 * reported onShow; onShow and onHide toggle the visible flag that gates this. Clicks reach the
 * ExposureTracker only when the config reports a supported version, and release drops the anchor
 * and destroys the express renderer.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.settings2.AdInteractionConfig;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.ExposureTracker;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressRenderer;
import com.bytedance.sdk.openadsdk.interact.view.callback.listener.ClickInfo;

import java.util.HashMap;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class InteractComponent extends InteractBase {
    /**
     * Set by onShow and onHide; makeAnchorVisible shows anchorView only while this is true.
     */
    public boolean visible = false;
    /**
     * Overwritten from the size config's display type on every loadAndShow.
     */
    public int renderType = 2;
    /**
     * View produced by a successful render; it is kept GONE until it is revealed.
     */
    public View anchorView;
    public final ExposureTracker clickHandler;
    public ExpressRenderer expressView;

    public InteractComponent(AdModel ad, boolean allowUnPop, InteractHost inner, InteractListener callback) {
        super(ad, inner, callback);
        this.clickHandler = new ExposureTracker(ad);
        this.allowUnPop = allowUnPop;
    }

    public boolean isValid() {
        return AdInteractionConfig.hasUrl(ad);
    }

    public void release() {
        anchorView = null;
        if (expressView != null) {
            expressView.destroy();
        }
    }


    @Override
    public int getType() {
        return 1;
    }

    /**
     * With no container, this reports failure with code 100 and the component type. Otherwise it
     * renders once a non-empty template is available from the cache or the loader.
     */
    public void loadAndShow(final ViewGroup group, final View view, final boolean anchorEnabled) {
        if (group == null) {
            HashMap<String, Object> info = new HashMap<>();
            info.put(StringHelper.getString(""), getType());
            info.put(StringHelper.getString(""), 100);
            this.listener.onResult(false, info);
            return;
        }
        final String title = AdInteractionConfig.getSizeConfig(ad).getTitle();
        final String url = AdInteractionConfig.getSizeConfig(ad).getUrl();
        renderType = AdInteractionConfig.getSizeConfig(ad).getDisplayType();
        JSONObject data = UgenoTemplateLoader.getCachedTemplate(title, url);
        // An empty cached object counts as a miss and triggers a fresh load.
        if (data != null && data.length() > 0) {
            postRender(data, group, view, anchorEnabled);
            return;
        }
        // On a cache miss the template is fetched; a result that fails to parse as JSON is dropped
        // without notifying the listener.
        UgenoTemplateLoader.loadTemplate(title, url, new NativeExpressCallback() {
            @Override
            public void onLoaded(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    postRender(data, group, view, anchorEnabled);
                } catch (Throwable t) {
                }
            }
        });
    }

    public void setClickInfo(ClickInfo clickInfo) {
        this.clickHandler.setListener(clickInfo);
    }

    @Override
    public boolean isInside(int w, int h) {
        return AdInteractionConfig.getSizeConfig(ad).isSizeAllowed(w, h);
    }

    /**
     * Posting runs the render on the thread that owns the container's queue, whichever thread the
     * template arrived on.
     */
    private void postRender(final JSONObject data, final ViewGroup group, final View view, final boolean anchorEnabled) {
        group.post(new PostRenderTask(this, view, data, group, anchorEnabled));
    }


    /**
     * Called both after render success and from onShow, so whichever of the two happens last makes
     * the anchor visible.
     */
    void makeAnchorVisible() {
        if (anchorView != null && visible) {
            anchorView.setVisibility(View.VISIBLE);
        }
    }

    public final InteractCallback callback = new InteractCallback() {
        @Override
        public void onHide() {
            visible = false;
            if (anchorView != null) {
                anchorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick() {
            // Clicks are ignored entirely when the interaction config reports an unsupported
            // version.
            if (!AdInteractionConfig.isSupportedVersion()) {
                return;
            }
            if (clickHandler != null) {
                clickHandler.sendArea(ad);
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStateChanged(boolean env) {
        }

        @Override
        public void onShow() {
            visible = true;
            makeAnchorVisible();

        }
    };

    @Override
    public InteractCallback getCallback() {
        return callback;
    }
}
