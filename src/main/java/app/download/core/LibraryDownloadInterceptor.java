package app.download.core;

/**
 * The interceptor of downloads that the manager hands to the download library when it starts it
 */
public class LibraryDownloadInterceptor implements com.ss.android.socialbase.downloader.downloader.b.Interceptor {
}
