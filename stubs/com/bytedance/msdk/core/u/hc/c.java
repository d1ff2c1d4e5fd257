// Stand-in for the mediation SDK's preloader of ad slots: no ad network is bundled, so nothing is preloaded.
package com.bytedance.msdk.core.u.hc;

import android.app.Activity;

import java.util.List;

public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public void d(Activity activity, List<com.bytedance.msdk.api.c.uo> requests, int parallelCount, int interval) {
    }
}
