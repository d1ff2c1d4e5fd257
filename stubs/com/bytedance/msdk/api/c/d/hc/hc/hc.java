// Stand-in for the mediation SDK's custom network ad that is shown on an activity (interstitial, reward, full screen).
package com.bytedance.msdk.api.c.d.hc.hc;

import android.app.Activity;

public interface hc {
    void d(Activity activity);
}
