// Stand-in for the download library's task manager: looks tasks up in the task store and keeps fallback addresses.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloaderManager {

    private static final DownloaderManager instance = new DownloaderManager();

    private final List<String> fallbackUrls = new ArrayList<>();

    public static DownloaderManager getInstance(Context context) {
        TaskDispatcher.setAppContext(context);
        return instance;
    }

    public boolean isTaskExists(int id) {
        return getDownloadInfo(id) != null;
    }

    public DownloadInfo getDownloadInfo(int id) {
        return TaskDispatcher.getDownloadCache().getDownloadInfo(id);
    }

    public synchronized void addFallbackUrls(List<String> urls) {
        fallbackUrls.addAll(urls);
    }

    public synchronized void removeFallbackUrls(List<String> urls) {
        fallbackUrls.removeAll(urls);
    }

    public void restoreAll() {
    }
}
