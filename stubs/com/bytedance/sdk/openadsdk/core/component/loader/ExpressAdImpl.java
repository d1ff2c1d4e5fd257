// Stand-in for the ad SDK's express ad: holds the loaded ad for the host; no template renderer is here, so it draws nothing.
package com.bytedance.sdk.openadsdk.core.component.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.adapter.slot.model.AdSlotInfo;
import com.bytedance.sdk.openadsdk.api.callback.model.LogModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class ExpressAdImpl extends LogModel {
    public final Context context;
    public final AdModel adModel;
    public final int adType;
    public final AdSlotInfo adSlot;

    public ExpressAdImpl(Context context, AdModel adModel, int adType, AdSlotInfo adSlot) {
        this.context = context;
        this.adModel = adModel;
        this.adType = adType;
        this.adSlot = adSlot;
    }
}
