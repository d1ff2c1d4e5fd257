// Stand-in for the mediation SDK's draw ad loader (ad service, not rebuilt): no ad network is built in, so d() loads nothing.
package com.bytedance.sdk.gromore.d.d.h.u;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;

public class b {
    public b(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.bridge.event.h drawEventReportListener) {
    }

    public void d() {
    }
}
