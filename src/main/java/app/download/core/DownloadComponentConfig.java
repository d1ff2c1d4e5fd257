/*
 * Implements ComponentConfig with no members of its own.
 */
package app.download.core;

public class DownloadComponentConfig implements com.ss.android.socialbase.downloader.downloader.b.ComponentConfig {
}
