// Stand-in for the ad SDK's context wrapping switch: wrapping is off here, so contexts pass through unchanged
package com.kwad.sdk.context;

import android.content.Context;

public final class WrapperContextHelper {
    private WrapperContextHelper() {
    }

    public static boolean isWrapEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapContext(Context context) {
        return context;
    }

    public static Context unwrapApplicationContext(Context context) {
        return context;
    }
}
