// Stand-in for the mediation SDK's native express ad loader (ad service, not rebuilt): no ad network is built in, so d() loads nothing.
package com.bytedance.sdk.gromore.d.d.h.c;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;

public class u {
    public u(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.an adEventReportListener, boolean isFormSdk) {
    }

    public void d() {
    }
}
