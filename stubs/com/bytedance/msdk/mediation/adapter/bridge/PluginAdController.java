// Stand-in for the mediation SDK's PluginAdController: an ad of an ad network adapter, as its base holds it.
package com.bytedance.msdk.mediation.adapter.bridge;

import android.util.SparseArray;

import com.bytedance.msdk.ad.loader.adapter.BaseAdAdapter;
import com.bytedance.msdk.render.AdController;

import java.util.function.Function;

public class PluginAdController extends AdController {
    public PluginAdController(BaseAdAdapter adapter, Function<SparseArray<Object>, Object> sendFunction) {
        super(adapter, sendFunction);
    }
}
