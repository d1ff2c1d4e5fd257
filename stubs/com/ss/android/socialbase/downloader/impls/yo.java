// Stand-in for the download library's retry scheduler (obfuscated name): no download runs through the stand-in, so nothing is scheduled.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.h.b;

public class yo {
    private static final yo INSTANCE = new yo();

    public static yo d() {
        return INSTANCE;
    }

    public void d(b downloadInfo) {
    }
}
