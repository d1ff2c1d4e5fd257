// Stand-in for the download library's handler registry (obfuscated name): no handler is registered through the stand-in.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.c.ba;

public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public ba mq(int downloadId) {
        return null;
    }

    public boolean u(int downloadId) {
        return false;
    }
}
