// Stand-in for the download library's notification of one task (obfuscated name): holds the task's state and the built notification; shows nothing.
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;

public class d {
    private int id;
    private String title;
    private int status;
    private long downloadedBytes;
    private long totalBytes;
    private final long firstShowTime = System.currentTimeMillis();
    public Notification d_4;

    public d() {
    }

    public d(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /** Takes the id, title, status and sizes of the task from its record. */
    public void d(com.ss.android.socialbase.downloader.h.b record) {
        if (record == null) {
            return;
        }
        this.id = record.h();
        this.title = record.mk();
        this.status = record.w();
        this.downloadedBytes = record.mb();
        this.totalBytes = record.js();
    }

    public int d() {
        return id;
    }

    public int u() {
        return status;
    }

    public long hc() {
        return downloadedBytes;
    }

    public void hc(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long b() {
        return totalBytes;
    }

    public void d(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public String c() {
        return title;
    }

    public long an() {
        return firstShowTime;
    }

    public void h() {
        d_4 = null;
    }

    /** Records the new status and rebuilds the notification. */
    public void d(int status, com.ss.android.socialbase.downloader.u.d failure, boolean progressOnly, boolean force) {
        this.status = status;
        d(failure, progressOnly);
    }

    /** Builds the notification of the current state; the library's own notification builds none. */
    public void d(com.ss.android.socialbase.downloader.u.d failure, boolean progressOnly) {
    }

    /** Keeps the built notification (the stand-in posts nothing). */
    public void d(Notification notification) {
        this.d_4 = notification;
    }
}
