// Stand-in for the ad SDK's embedded file downloader (obfuscated name): there is no download service here, so every task ends in failure.
package com.kwad.framework.filedownloader;

import android.content.Context;

public final class r {
    private static Context appContext;

    private r() {
    }

    /** Sets up the downloader with the application context. */
    public static void ac(Context context) {
        appContext = context;
    }

    /** Lets tasks run in the calling process; nothing to set up here. */
    public static void wV() {
    }

    /** A new task for the url. */
    public static a_2 ba(String url) {
        return new a_2(url);
    }
}
