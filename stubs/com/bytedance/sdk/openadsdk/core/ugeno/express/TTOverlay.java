// Stand-in for the ad SDK's express template overlay: the template list overlay of an express ad.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.PageTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.list.TemplateOverlay;

public abstract class TTOverlay extends TemplateOverlay {
    public TTOverlay(Context context, ViewGroup parentView, PageTimer errorCallback, AdModel adModel, String requestId, int index) {
        super(context, parentView, errorCallback, adModel, requestId, index);
    }
}
