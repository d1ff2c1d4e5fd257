// Stand-in for the mediation SDK's listener of an express ad's interactions that the app sets (ad service, not rebuilt): clicked and shown.
package com.bytedance.msdk.api.c.d.b;

import android.view.View;

public interface d {
    void d(View view);

    void d();
}
