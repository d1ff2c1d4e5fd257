// Stand-in for the ad SDK's task that clicks a template list's widget off the main thread: it runs the overlay's click of its ad.
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class ComponentClickTask implements Runnable {
    public final TemplateOverlay overlay;
    public final String name;
    public final BaseWidget widget;

    public ComponentClickTask(TemplateOverlay overlay, String name, BaseWidget widget) {
        this.overlay = overlay;
        this.name = name;
        this.widget = widget;
    }

    @Override
    public void run() {
        if (widget != null) {
            overlay.onComponentClick(overlay.adModel, widget);
        }
    }
}
