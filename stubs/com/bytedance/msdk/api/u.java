// Stand-in for the mediation SDK's view helper: takes a view out of the parent it is in, so it can be added elsewhere, and converts dp to pixels.
package com.bytedance.msdk.api;

import android.view.View;
import android.view.ViewGroup;

public class u {
    // Converts density-independent pixels to pixels.
    public static int b(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void d(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
