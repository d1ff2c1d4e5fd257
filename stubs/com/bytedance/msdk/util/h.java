// Stand-in for the mediation SDK's size helper: converts pixels to density-independent pixels.
package com.bytedance.msdk.util;

import android.content.Context;

public class h {
    public static float d(Context context, float px) {
        if (context == null) {
            return px;
        }
        return px / context.getResources().getDisplayMetrics().density;
    }
}
