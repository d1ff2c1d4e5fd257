package app.download.core;

/**
 * The components that the manager hands to the download library when it starts it
 */
public class DownloadComponentConfig implements com.ss.android.socialbase.downloader.downloader.b.ComponentConfig {
}
