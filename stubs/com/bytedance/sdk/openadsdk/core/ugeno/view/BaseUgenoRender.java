// Stand-in for the ad SDK's template render of an ad page: the page's activity, container, ad and tag, and the widget
// tree it renders; the template engine is not bundled (see TemplateEngine), so no widget tree is built and the render
// hooks are only told of a release.
package com.bytedance.sdk.openadsdk.core.ugeno.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.PageTimer;

import org.json.JSONObject;

public abstract class BaseUgenoRender {
    public final Activity activity;
    public final ViewGroup container;
    public final PageTimer pageTimer;
    public final AdModel adModel;
    public final String tag;
    public final int type;
    public final AdStateRecord stateRecord;
    public String extraJson;
    public BaseWidget<View> rootWidget;

    public BaseUgenoRender(Activity activity, ViewGroup container, PageTimer pageTimer, AdModel adModel, String tag,
                           int type, AdStateRecord stateRecord) {
        this.activity = activity;
        this.container = container;
        this.pageTimer = pageTimer;
        this.adModel = adModel;
        this.tag = tag;
        this.type = type;
        this.stateRecord = stateRecord;
    }

    public void release() {
        rootWidget = null;
    }

    public abstract void bindContentView(BaseWidget<View> widget);

    public abstract void fillRenderData(JSONObject data);
}
