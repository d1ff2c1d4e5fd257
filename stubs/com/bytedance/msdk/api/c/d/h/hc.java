// Stand-in for the mediation SDK's listener of a native ad's interactions that the app sets (ad service, not rebuilt): clicked and shown.
package com.bytedance.msdk.api.c.d.h;

import android.view.View;

public interface hc {
    void d(View view);

    void d();
}
