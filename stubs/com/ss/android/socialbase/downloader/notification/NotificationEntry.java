// Stand-in for the download library's notification of one task: shows nothing.
package com.ss.android.socialbase.downloader.notification;

import com.ss.android.socialbase.downloader.exception.BaseException;

public class NotificationEntry {

    private final int id;

    public NotificationEntry(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isForegroundCandidate() {
        return false;
    }

    public void refreshNotification(BaseException error, boolean downloaded) {
    }
}
