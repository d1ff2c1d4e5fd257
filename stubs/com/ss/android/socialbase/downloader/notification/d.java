// Stand-in for the download library's notification of one task (obfuscated name): shows nothing.
package com.ss.android.socialbase.downloader.notification;

public class d {

    public void h() {
    }

    public void d(int status, com.ss.android.socialbase.downloader.u.d failure, boolean progressOnly, boolean force) {
    }
}
