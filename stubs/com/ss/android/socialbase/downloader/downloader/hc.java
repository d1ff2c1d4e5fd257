// Stand-in for the download library's task builder factory (obfuscated name).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.h.c;

public class hc {

    public static c d(Context context) {
        return new c();
    }
}
