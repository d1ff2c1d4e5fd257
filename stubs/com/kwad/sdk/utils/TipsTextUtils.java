// Stand-in for the ad SDK's download tip text: the SDK's own text resources aren't here, so the tip is empty and none shows
package com.kwad.sdk.utils;

import android.content.Context;

public final class TipsTextUtils {
    private TipsTextUtils() {
    }

    public static String getTipsText(Context context) {
        return "";
    }
}
