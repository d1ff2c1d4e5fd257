// Stand-in for the mediation SDK's video ad of an ad network adapter whose listener is api.c.d.gb.d (see com.bytedance.msdk.b.d.d.b).
package com.bytedance.msdk.render;

import android.util.SparseArray;

import java.util.function.Function;

public class tt extends com.bytedance.msdk.b.d.d.b {
    public tt(com.bytedance.msdk.ad.loader.hc_2 adapter, Function<SparseArray<Object>, Object> adFunction) {
        super(adapter, adFunction);
    }
}
