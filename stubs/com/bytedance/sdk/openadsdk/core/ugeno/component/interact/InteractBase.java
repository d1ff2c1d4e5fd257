// Stand-in for the ad SDK's base of an interaction component: the ad, its host and listener; it puts a rendered
// interaction view over the ad and tells the listener, and takes a failed one away.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.ExposureTracker;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class InteractBase {
    public final AdModel ad;
    public final InteractHost inner;
    public final InteractListener listener;
    public boolean allowUnPop;
    public View shownView;

    public final FailureHandler failureHandler = new FailureHandler() {
        @Override
        public void handle(ViewGroup group) {
            if (group != null && shownView != null && shownView.getParent() == group) {
                group.removeView(shownView);
            }
            shownView = null;
        }
    };

    public InteractBase(AdModel ad, InteractHost inner, InteractListener listener) {
        this.ad = ad;
        this.inner = inner;
        this.listener = listener;
    }

    public abstract int getType();

    public abstract boolean isInside(int width, int height);

    public abstract InteractCallback getCallback();

    public void showInteractView(ViewGroup group, View adView, View interactView, boolean anchorEnabled, boolean replaced,
                                 JSONObject result, ExposureTracker tracker) {
        if (group == null || interactView == null) {
            return;
        }
        if (interactView.getParent() == null) {
            group.addView(interactView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        shownView = interactView;
        if (tracker != null) {
            tracker.startTracking();
        }
        if (listener != null) {
            listener.onResult(true, new HashMap<String, Object>());
        }
    }

    public interface FailureHandler {
        void handle(ViewGroup group);
    }
}
