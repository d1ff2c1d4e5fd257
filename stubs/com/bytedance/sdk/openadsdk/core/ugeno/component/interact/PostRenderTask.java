// Stand-in for the ad SDK's task that renders an interaction template once the ad's view group is laid out.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressRenderer;

import org.json.JSONObject;

public class PostRenderTask implements Runnable {
    public final InteractComponent component;
    public final View view;
    public final JSONObject data;
    public final ViewGroup group;
    public final boolean flag;

    public PostRenderTask(InteractComponent component, View view, JSONObject data, ViewGroup group, boolean flag) {
        this.component = component;
        this.view = view;
        this.data = data;
        this.group = group;
        this.flag = flag;
    }

    @Override
    public void run() {
        component.expressView = new ExpressRenderer(group.getContext(), data);
        component.expressView.render(new InteractRenderCallback(this));
    }
}
