/*
 * Three checks on a download model, the last two also given an info object, each answered with a
 * boolean.
 */
package app.download.core;

public interface InterceptorCallback {

    boolean canHandle(DownloadModel model);

    boolean canHandleTask(DownloadModel model, com.ss.android.socialbase.downloader.h.b info);

    boolean shouldIntercept(DownloadModel model, com.ss.android.socialbase.downloader.h.b info);
}
