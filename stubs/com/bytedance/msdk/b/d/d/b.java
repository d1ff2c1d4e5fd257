// Stand-in for the mediation SDK's ad of an ad network adapter: the adapter that loaded it, the plug-in function of the network's ad, and the listener the app sets on it (none until the app sets one).
package com.bytedance.msdk.b.d.d;

import android.util.SparseArray;

import java.util.function.Function;

public class b extends com.bytedance.msdk.hc.b {
    public final com.bytedance.msdk.ad.loader.hc_2 adapter;
    public final Function<SparseArray<Object>, Object> adFunction;
    public volatile Object interactionListener;

    public b(com.bytedance.msdk.ad.loader.hc_2 adapter, Function<SparseArray<Object>, Object> adFunction) {
        this.adapter = adapter;
        this.adFunction = adFunction;
    }

    public Object yw() {
        return interactionListener;
    }
}
