// Stand-in for the mediation SDK's listener of an express ad that the app sets (ad service, not rebuilt): clicked, shown, slid and its link clicked.
package com.bytedance.msdk.api.c.d.b;

import android.view.View;

public interface c extends d {
    void d(float distance, float slopAngle);

    void d(View view, String url, int clickType);
}
