// Stand-in for the download library's entry point (obfuscated name): holds the application context it was started with.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class b {
    private static Context appContext;

    public static synchronized void d(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context tr() {
        return appContext;
    }
}
