// Stand-in for the ad SDK's view helpers: sets one click listener on several views
package com.kwad.sdk.base.ui;

import android.view.View;

public final class DeviceStateUtils {
    private DeviceStateUtils() {
    }

    public static void bindClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
