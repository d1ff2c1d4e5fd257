// Stand-in for the mediation SDK's callback of a shown ad's lifecycle (ad service, not rebuilt): shown, clicked, closed and the activity it shows in.
package com.bytedance.msdk.api.c.d.tt;

import android.app.Activity;

public interface c {
    void d();

    void b();

    void hc();

    Activity getActivity();
}
