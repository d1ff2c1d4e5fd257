/*
 * Looks up a Downloader by name, with a separate check for whether a name is supported.
 */
package app.download.core;

public interface DownloaderProvider {

    boolean supports(String name);

    Downloader getDownloader(String name);
}
