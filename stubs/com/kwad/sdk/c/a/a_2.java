// Stand-in for the ad SDK's view size helper (obfuscated name): the status bar height and dp to pixels.
package com.kwad.sdk.c.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The pixels of the given dp. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
