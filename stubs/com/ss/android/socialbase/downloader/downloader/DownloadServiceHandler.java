// Stand-in for the download library's handle on its download service: the service is not running.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

public class DownloadServiceHandler {

    public boolean isServiceAlive() {
        return false;
    }

    public boolean isForeground() {
        return false;
    }

    public void startForeground(int id, Notification notification) {
    }

    public void stopForeground(boolean removeNotification, boolean detach) {
    }
}
