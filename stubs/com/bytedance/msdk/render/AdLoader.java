// Stand-in for the mediation SDK's AdLoader: an ad of an ad network adapter, as its base holds it.
package com.bytedance.msdk.render;

import android.util.SparseArray;

import com.bytedance.msdk.ad.loader.adapter.BaseAdAdapter;

import java.util.function.Function;

public class AdLoader extends AdController {
    public AdLoader(BaseAdAdapter adapter, Function<SparseArray<Object>, Object> sendFunction) {
        super(adapter, sendFunction);
    }
}
