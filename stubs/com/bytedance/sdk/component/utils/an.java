// Stand-in for the ad SDK's storage folder helper: a named folder under the app's external cache (hc) or internal cache (d).
package com.bytedance.sdk.component.utils;

import android.content.Context;

import java.io.File;

public class an {
    /** The folder of the given name under the external cache directory, or the internal one where there is none. */
    public static File hc(Context context, boolean multiProcess, String name) {
        File base = context.getExternalCacheDir();
        return new File(base != null ? base : context.getCacheDir(), name);
    }

    /** The folder of the given name under the internal cache directory. */
    public static File d(Context context, boolean multiProcess, String name) {
        return new File(context.getCacheDir(), name);
    }
}
