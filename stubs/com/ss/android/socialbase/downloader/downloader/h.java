// Stand-in for the download library's downloader client (obfuscated name): no download runs through the stand-in, so it holds no records.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.h.b;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static final h INSTANCE = new h();

    public static h hc(Context context) {
        return INSTANCE;
    }

    /** The records of downloads with the given mime type. */
    public List<b> hc(String mimeType) {
        return new ArrayList<>();
    }

    /** The finished records of downloads with the given mime type. */
    public List<b> b(String mimeType) {
        return new ArrayList<>();
    }

    public b gb(int downloadId) {
        return null;
    }

    public void tc(int downloadId) {
    }
}
