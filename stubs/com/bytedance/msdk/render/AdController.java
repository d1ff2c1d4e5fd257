// Stand-in for the mediation SDK's ad of an ad network adapter: it keeps its load parameters; no ad network fills, so it holds no ad and no listener.
package com.bytedance.msdk.render;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.ad.loader.adapter.BaseAdAdapter;
import com.bytedance.msdk.api.common.ad.render.AdLoadParams;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class AdController extends AdEventCallback {
    public final BaseAdAdapter adapter;
    public final Function<SparseArray<Object>, Object> sendFunction;
    public Map<String, Object> extraParams = new HashMap<>();
    public PluginValueSet adInfo;
    public double price;
    /** 1 once the ad is loaded, 2 once it is shown; no ad fills, so it stays 0. */
    public int state;

    public AdController(BaseAdAdapter adapter, Function<SparseArray<Object>, Object> sendFunction) {
        this.adapter = adapter;
        this.sendFunction = sendFunction;
    }

    public int getState() {
        return state;
    }

    public Object getAd() {
        return null;
    }

    public Object getAdListener() {
        return null;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public void setAdInfo(PluginValueSet adInfo) {
        this.adInfo = adInfo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void load(Map<String, Object> params) {
        if (params != null) {
            extraParams = params;
        }
    }

    public void showAdWithViews(Activity activity, ViewGroup viewGroup, List<View> views, List<View> clickViews,
                                List<View> creativeViews, AdLoadParams adLoadParams, List<View> interactionViews) {
    }

    public void sendCallback() {
    }
}
