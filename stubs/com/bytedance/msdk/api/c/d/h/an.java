// Stand-in for the mediation SDK's listener of a native ad that the app sets (ad service, not rebuilt): clicked, shown, slid and its link clicked.
package com.bytedance.msdk.api.c.d.h;

import android.view.View;

public interface an extends hc {
    void d(float distance, float slopAngle);

    void d(View view, String url, int clickType);
}
