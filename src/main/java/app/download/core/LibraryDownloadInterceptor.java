/*
 * Declares a class with an empty body implementing the downloader's Interceptor interface.
 */
package app.download.core;

/**
 * The class has no fields or methods of its own.
 */
public class LibraryDownloadInterceptor implements com.ss.android.socialbase.downloader.downloader.b.Interceptor {
}
