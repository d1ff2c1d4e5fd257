// Stand-in for the ad SDK's storage path helper
package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static String getCacheFilePath(Context context) {
        return context == null ? "" : new File(context.getCacheDir(), "ksadsdk").getPath();
    }
}
