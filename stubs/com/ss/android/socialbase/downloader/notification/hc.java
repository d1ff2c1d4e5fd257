// Stand-in for the download library's notification manager (obfuscated name): no download runs, so it holds no notification.
package com.ss.android.socialbase.downloader.notification;

public class hc {
    private static final hc INSTANCE = new hc();

    public static hc d() {
        return INSTANCE;
    }

    public void an(int downloadId) {
    }

    public void d(int downloadId) {
    }

    public void d(d notification) {
    }

    public d u(int downloadId) {
        return null;
    }

    public void an(long downloadId) {
        an((int) downloadId);
    }
}
