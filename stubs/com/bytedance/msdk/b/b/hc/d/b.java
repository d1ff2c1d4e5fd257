// Stand-in for the mediation SDK's adapter that loads a network's ads through the mediation plug-in and hears the plug-in's ad events (ad service, not rebuilt): no plug-in is loaded (core.mk.d has no entry function), so a load ends with an error, as the custom-network adapter's does (b.b.hc.d.d.hc), and the events go nowhere.
package com.bytedance.msdk.b.b.hc.d;

import android.content.Context;

import java.util.Map;

public class b extends com.bytedance.msdk.ad.loader.hc_2 {
    public b(com.bytedance.msdk.b.d.hc adContext) {
        super(adContext);
    }

    @Override
    public void hc(Context context, com.bytedance.msdk.b.an.hc.hc adnSlot, com.bytedance.msdk.api.d.hc adSlot,
                   Map<String, Object> extra) {
        d(new com.bytedance.msdk.api.d_2(""));
    }

    public void d(com.bytedance.msdk.b.d.h ad, String event) {
    }
}
