/*
 * Static entry points that each build one loader for a kind of ad and start it at once. Each
 * receives the context, the interaction listener and, in most cases, a report or lifecycle
 * listener. The MediationAdLoader entry picks between a numbered and a plain load. The
 * event-report entry logs a message when the listener's config has no tc() value, then loads
 * anyway.
 */
package com.bytedance.msdk.b.gb;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;
import com.bytedance.sdk.openadsdk.mediation.hc.hc.hc_2;
import com.bytedance.sdk.openadsdk.bridge.event.h;

import app.download.core.StringHelper;

public class hc {

    public static void d(Context context, d_2 realInteractionListener, com.bytedance.sdk.gromore.d.d.d.d adSlot, boolean isFormSdk){
        // The loader is not kept; it is started right after construction and nothing is returned
        // to the caller.
        new com.bytedance.sdk.gromore.d.d.h.d.b(context, realInteractionListener, adSlot, isFormSdk).d();
    }

    public static void d(Context context,d_2 realInteractionListener, com.bytedance.sdk.gromore.d.d_2 adSlot, com.bytedance.sdk.openadsdk.sy.d.hc.d.d activityCycleListener, boolean isFormSdk) {
        com.bytedance.sdk.gromore.data.loader.MediationAdLoader mediationAdLoader = new com.bytedance.sdk.gromore.data.loader.MediationAdLoader(context, realInteractionListener, activityCycleListener, isFormSdk);
        // tt()不为0时按该值加载
        if (adSlot != null && adSlot.tt() != 0) {
            mediationAdLoader.load(adSlot.tt());
            return;
        }
        // Reached both for a null slot and for a tt() of 0.
        mediationAdLoader.load();
    }

    public static void d(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.an adEventReportListener, boolean isFormSdk){
        // These checks only decide whether to log; the loader below is created and started in
        // every case, including a null listener.
        if(realInteractionListener!=null){
            hc_2 config = realInteractionListener.zw();
            if(config!=null){
                if(config.tc()==null){
                    com.bytedance.msdk.d.u.b.c(StringHelper.getString("O0pV"), StringHelper.getString("i7qP4KzH7+6d1Zewi7jO4bGo3tqGir6P4qnl7+it1r+KiZj84Zim3+aPibCH4KzH4vO91p6XiZDZ6IyL0fOHh6mO4IXBSgpjWWZMBmgBSVFzURliO2hyZlYBYh1LWXRMCmkKddecqYqXw+KrmdDfhIqXluKw9uPTndW6iYqU4uCrv93qtIqNr++70uPSuNeTkIC74+K1sNzSlIqIn+ODyuLghdiHu4mJyuK1ot75gImmk+iE4+/kotS/tYeE0uK/jd74sYepjuCFwejTi9W8goepweOPqd77voiHoeKA7OHahtmCtYi6weOIvd7HpoiOuOOHzuHuqNayuYq+0OKhjd71hYu/ve+H9O/Oi9awj4iTx+SwhQ=="));
                }
            }
        }
        new com.bytedance.sdk.gromore.d.d.h.c.u(context, realInteractionListener, adEventReportListener, isFormSdk).d();
    }

    public static void d(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.b adNativeEventListener, boolean isFormSdk){
        new com.bytedance.sdk.gromore.d.d.h.c.an(context, realInteractionListener, adNativeEventListener, isFormSdk).d();
    }

    public static void d(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.c activityCycleListener) {
        com.bytedance.sdk.gromore.d.d.h.b.b extraAdLoader = new com.bytedance.sdk.gromore.d.d.h.b.b(context, realInteractionListener, activityCycleListener);
        // Starting is a separate d() call on the freshly built loader, which is then dropped.
        extraAdLoader.d();
    }

    public static void d(Context context, d_2 realInteractionListener, h drawEventReportListener) {
        com.bytedance.sdk.gromore.d.d.h.u.b rd = new com.bytedance.sdk.gromore.d.d.h.u.b(context, realInteractionListener, drawEventReportListener);
        rd.d();
    }

    public static void d(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.hc fullScreenVideoAdReportListener){
        new com.bytedance.sdk.gromore.d.d.h.hc.b(context, realInteractionListener, fullScreenVideoAdReportListener).d();
    }

    /**
     * Takes the same parameter types as the d overload above, so Java requires a different method
     * name here.
     */
    public static void hc(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.c splashEventReportListener){
        com.bytedance.sdk.gromore.d.d.h.b.h splashAdLoader = new com.bytedance.sdk.gromore.d.d.h.b.h(context, realInteractionListener, splashEventReportListener);
        splashAdLoader.d();
    }
}
