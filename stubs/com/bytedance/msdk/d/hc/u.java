// Stand-in for the mediation SDK's listener of a full-screen ad (ad service, not rebuilt): the interaction events, plus the activity that shows the ad.
package com.bytedance.msdk.d.hc;

import android.app.Activity;

public interface u extends com.bytedance.msdk.api.c.d.tt.hc {
    Activity getActivity();

    void b();

    void k_();

    void l_();
}
