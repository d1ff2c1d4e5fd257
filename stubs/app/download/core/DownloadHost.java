// Stand-in for the ad-download library's download host (renamed): no download runs through the stand-in, so it finds no download.
package app.download.core;

import android.content.Context;

import com.ss.android.socialbase.downloader.h.b;

public class DownloadHost {
    private static final DownloadHost INSTANCE = new DownloadHost();

    public static DownloadHost getInstance(Context context) {
        return INSTANCE;
    }

    public b getDownloadTask(String url) {
        return null;
    }

    public b getDownloadTask(long downloadId) {
        return null;
    }

    public b queryTask(String key, String savePath, boolean includeFinished) {
        return null;
    }
}
