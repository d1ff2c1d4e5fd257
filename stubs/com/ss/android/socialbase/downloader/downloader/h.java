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

    /** The downloader settings that the SDK handed in last. */
    public static gb settings;

    public static void d(gb downloaderSettings, boolean replace) {
        if (replace || settings == null) {
            settings = downloaderSettings;
        }
    }

    /** The channel downloads are reported under. */
    public String channel;

    public void u(String channel) {
        this.channel = channel;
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

    /** The chunk cache manager; none, as no download runs through the stand-in. */
    public rf hc() {
        return null;
    }

    /** Whether the download runs in the separate download process; none runs through the stand-in. */
    public boolean uo(int downloadId) {
        return false;
    }

    /** The file uri provider of a download; none, as no download runs through the stand-in. */
    public com.ss.android.socialbase.downloader.c.sy mq(int downloadId) {
        return null;
    }

    // Members that the download controller uses (DownloadTaskController): no download runs through the stand-in.

    /** Cancels a download, and deletes its file when asked. */
    public void d(int downloadId, boolean deleteFile) {
    }

    /** Cancels a download and forgets it. */
    public void hc(int downloadId) {
    }

    /** Drops the main-thread listener of a download. */
    public void mk(int downloadId) {
    }

    /** Whether the download is running; none runs through the stand-in. */
    public boolean c(int downloadId) {
        return false;
    }

    /** The id of the download of the given url into the given folder. */
    public int d(String url, String saveDir) {
        return com.ss.android.socialbase.downloader.downloader.b.d(url, saveDir);
    }

    /** Whether the download finished but its file is gone. */
    public boolean d(com.ss.android.socialbase.downloader.h.b info) {
        return info != null && info.w() == -3 && !com.ss.android.socialbase.downloader.e.an.c(info.mk(), info.gb());
    }

    /** Sets the main-thread listener of a download. */
    public void d(int downloadId, com.ss.android.socialbase.downloader.c.vv listener, boolean replace) {
    }

    public void d(int downloadId, com.ss.android.socialbase.downloader.c.vv listener) {
        d(downloadId, listener, true);
    }

    private final List<MonitorListener> monitorListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile k retryHook;

    /** Adds a listener of the downloads' progress; no download runs through the stand-in, so none is told. */
    public void d(MonitorListener listener) {
        if (listener != null) {
            monitorListeners.add(listener);
        }
    }

    /** Sets the hook that is told of failed downloads to retry. */
    public void d(k hook) {
        retryHook = hook;
    }

    /** Hears of a download's progress and of its failure. */
    public interface MonitorListener {
        void reportDownloadProgress(b info, com.ss.android.socialbase.downloader.u.d failure);
    }
}
