// Stand-in for the mediation SDK's video ad of an ad network adapter whose listener is api.c.d.c.d (see b).
package com.bytedance.msdk.b.d.d;

import android.util.SparseArray;

import java.util.function.Function;

public class an extends b {
    public an(com.bytedance.msdk.ad.loader.hc_2 adapter, Function<SparseArray<Object>, Object> adFunction) {
        super(adapter, adFunction);
    }
}
