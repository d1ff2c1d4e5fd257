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

    /** The listener of a download; none, as no download runs through the stand-in. */
    public com.ss.android.socialbase.downloader.c.s tt(int downloadId) {
        return null;
    }

    /** Pauses a download. */
    public void d(int downloadId) {
    }

    /** Resumes a paused download. */
    public void b(int downloadId) {
    }

    /** Restarts a failed or cancelled download. */
    public void u(int downloadId) {
    }

    /** The folder downloads are saved in. */
    public java.io.File b() {
        return new java.io.File(com.ss.android.socialbase.downloader.e.an.u());
    }

    /** The records of downloads of the given url. */
    public List<b> d(String url) {
        return new ArrayList<>();
    }

    /** The record of the download of the given url into the given folder. */
    public b hc(String url, String saveDir) {
        return null;
    }

    public b gb(long downloadId) {
        return gb((int) downloadId);
    }

    /** Whether the download runs in the separate download process; none runs through the stand-in. */
    public boolean uo(int downloadId) {
        return false;
    }

    /** The file uri provider of a download; none, as no download runs through the stand-in. */
    public com.ss.android.socialbase.downloader.c.sy mq(int downloadId) {
        return null;
    }
}
