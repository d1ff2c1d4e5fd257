// Stand-in for the mediation SDK's listener of an express ad that the app sets (ad service, not rebuilt): clicked, shown and disliked.
package com.bytedance.msdk.d.hc;

import android.view.View;

public interface d {
    void d(View view);

    void hc(View view);

    void f_();
}
