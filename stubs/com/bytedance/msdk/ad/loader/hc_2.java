// Stand-in for the mediation SDK's base of an ad network adapter under its short names (a plug-in function, as BaseAdAdapter): it hands its listener the ads it loads, or its error, and answers no plug-in call of its own; the network's SDK version is unknown here.
package com.bytedance.msdk.ad.loader;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class hc_2 extends PluginFunction {
    public final com.bytedance.msdk.b.d.hc adContext;
    public volatile boolean callbackSent;

    public hc_2(com.bytedance.msdk.b.d.hc adContext) {
        this.adContext = adContext;
    }

    public abstract void hc(Context context, com.bytedance.msdk.b.an.hc.hc adnSlot, com.bytedance.msdk.api.d.hc adSlot,
                            Map<String, Object> extra);

    // Starts the load of the network's ads (as AbstractAdLoader.load does): the adapter hands its listener the ads or the error.
    public void d(Context context, com.bytedance.msdk.b.an.hc.hc adnSlot, com.bytedance.msdk.api.d.hc adSlot, Map<String, Object> extra) {
        callbackSent = false;
        hc(context, adnSlot, adSlot, extra);
    }

    @Override
    public <T> T applyFunction(int message, PluginValueSet args, Class<T> returnType) {
        return null;
    }

    public String d(String appId) {
        return null;
    }

    // Whether the adapter has handed its listener its ads or its error.
    public boolean hc() {
        return callbackSent;
    }

    public void d(com.bytedance.msdk.hc.b ad) {
        List<com.bytedance.msdk.hc.b> ads = new ArrayList<>(1);
        ads.add(ad);
        d(ads);
    }

    public void d(List<com.bytedance.msdk.hc.b> ads) {
        callbackSent = true;
        if (adContext != null) {
            adContext.d(ads);
        }
    }

    public void d(com.bytedance.msdk.hc.b ad, com.bytedance.msdk.api.d_2 error) {
        if (error == null) {
            d(ad);
            return;
        }
        callbackSent = true;
        if (adContext != null) {
            List<com.bytedance.msdk.hc.b> ads = new ArrayList<>(1);
            ads.add(ad);
            adContext.d(ads, error);
        }
    }

    public void d(com.bytedance.msdk.api.d_2 error) {
        callbackSent = true;
        if (adContext != null) {
            adContext.d(error);
        }
    }
}
