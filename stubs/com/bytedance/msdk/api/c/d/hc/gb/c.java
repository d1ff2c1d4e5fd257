// Stand-in for the mediation SDK's dislike part of a custom network ad: the dislike dialog for an activity.
package com.bytedance.msdk.api.c.d.hc.gb;

import android.app.Activity;

public interface c {
    com.bytedance.sdk.openadsdk.w.b.hc.h d(Activity activity);
}
