package app.download.core;

/**
 * Lets the host take over a download: asked before a download starts and when one fails
 */
public interface InterceptorCallback {

    boolean canHandle(DownloadModel model);

    boolean canHandleTask(DownloadModel model, com.ss.android.socialbase.downloader.h.b info);

    boolean shouldIntercept(DownloadModel model, com.ss.android.socialbase.downloader.h.b info);
}
