// Stand-in for the mediation SDK's native ad loader (ad service, not rebuilt): no ad network is built in, so d() loads nothing.
package com.bytedance.sdk.gromore.d.d.h.c;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.hc.hc.d_2;

public class an {
    public an(Context context, d_2 realInteractionListener, com.bytedance.sdk.openadsdk.sy.d.hc.d.b adNativeEventListener, boolean isFormSdk) {
    }

    public void d() {
    }
}
