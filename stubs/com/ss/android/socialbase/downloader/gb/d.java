// Stand-in for the download library's monitor (obfuscated name): nothing is reported.
package com.ss.android.socialbase.downloader.gb;

import com.ss.android.socialbase.downloader.c.zw;
import com.ss.android.socialbase.downloader.h.b;

public class d {

    public static void d(zw monitor, b info, com.ss.android.socialbase.downloader.u.d failure, int status) {
    }
}
