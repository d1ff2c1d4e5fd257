// Stand-in for the download library's router to its download services: one service, in this process.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadServiceRouter {

    private static final DownloadServiceRouter instance = new DownloadServiceRouter();

    private final DownloadServiceHandler handler = new DownloadServiceHandler();

    public static DownloadServiceRouter getInstance() {
        return instance;
    }

    public DownloadServiceHandler getServiceHandler(int id) {
        return handler;
    }

    /** 0: the task runs in this process. */
    public int getProcessType(int id) {
        return 0;
    }
}
