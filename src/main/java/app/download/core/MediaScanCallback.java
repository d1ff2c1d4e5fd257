/*
 * Handles completion of a media scan for one download info object; the ApkMediaHandler argument is
 * ignored. A scanned URI's string is passed with a key to d on that object, which then goes to d
 * on np(). A null URI does nothing.
 */
package app.download.core;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final com.ss.android.socialbase.downloader.h.b downloadInfo;

    public MediaScanCallback(ApkMediaHandler mediaScanTask, com.ss.android.socialbase.downloader.h.b info) {
        this.downloadInfo = info;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            this.downloadInfo.d(StringHelper.getString(""), (Object) uri.toString());
            com.ss.android.socialbase.downloader.downloader.b.np().d(this.downloadInfo);
        }
    }
}
